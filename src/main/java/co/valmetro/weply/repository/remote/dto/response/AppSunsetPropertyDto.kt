/*
 * Converts the parsed app-sunset payload into an AppSunsetProperty. The getter copies the per-key
 * contents into a map and carries over the sunset flag. Nested DTOs fill null text fields with
 * empty strings, so the entity never holds null text.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.AppSunsetProperty
import com.squareup.moshi.Json
import java.util.Locale

class AppSunsetPropertyDto {

    val appSunsetProperty: AppSunsetProperty
        get() {
            return AppSunsetProperty().apply {
                // When contents is absent, contentMap keeps whatever default AppSunsetProperty
                // sets.
                contents?.let { values ->
                    val map = mutableMapOf<String, AppSunsetProperty.Content>()
                    values.entries.forEach { emap ->
                        val key = emap.key.lowercase(Locale.ROOT)
                        map[key] = emap.value.content
                    }
                    contentMap = map
                }
                // The flag is written only when present; otherwise the entity's own default stays.
                this@AppSunsetPropertyDto.appSunset?.let { appSunset = it }
            }
        }

    /**
     * Open so that ShortcutButtonDto can reuse the text field and button mapping.
     */
    open class ButtonDto {
        val button get() = AppSunsetProperty.Button(text ?: "")

        @Json(name = "text")
        var text: String? = null
    }

    class ShortcutButtonDto : ButtonDto() {
        val linkButton get() = AppSunsetProperty.LinkButton(text ?: "", link ?: "")

        @Json(name = "link")
        var link: String? = null
    }

    class ContentDto {
        /**
         * Absent buttons become placeholder buttons with empty text and link instead of null.
         */
        val content
            get() = AppSunsetProperty.Content(
                    title ?: "",
                    body ?: "",
                    shortcutButton?.linkButton ?: AppSunsetProperty.LinkButton("", ""),
                    closedButton?.button ?: AppSunsetProperty.Button(""),
            )

        @Json(name = "title")
        var title: String? = null

        @Json(name = "body")
        var body: String? = null

        @Json(name = "closedButton")
        var closedButton: ButtonDto? = null

        @Json(name = "shortcutButton")
        var shortcutButton: ShortcutButtonDto? = null
    }

    @Json(name = "appSunset")
    var appSunset: Boolean? = null

    @Json(name = "contents")
    var contents: Map<String, ContentDto>? = null
}
