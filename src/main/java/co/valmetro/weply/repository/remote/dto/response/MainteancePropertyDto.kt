/*
 * Decodes the maintenance response's android.version block into a MaintenanceProperty holding the
 * app's latest, optional-update and minimum version strings. getMaintenanceProperty walks android,
 * then version, and delegates the copy to VersionAppPropertyDto.getVersionAppProperty. VersionDto
 * only supplies that extra nesting level between android and the version fields.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.MaintenanceProperty
import com.squareup.moshi.Json
import tm.Logger

class MainteancePropertyDto {
    @Json(name = "android")
    var android: VersionDto? = null

    fun getMaintenanceProperty(): MaintenanceProperty {
        return MaintenanceProperty().apply {
            // Any exception during conversion is logged and swallowed, so the caller still
            // receives a MaintenanceProperty, just without versionAppProperty set.
            try {
                android?.version?.let {
                    this.versionAppProperty = it.getVersionAppProperty()
                }
            } catch (e: Exception) {
                Logger.tree.log(
                    e.toString()
                )
            }
        }
    }

    class VersionAppPropertyDto {
        @Json(name = "latestVersion")
        var latestVersion: String? = null

        @Json(name = "optionalUpdateVersion")
        var optionalUpdateVersion: String? = null

        @Json(name = "minVersion")
        var minVersion: String? = null

        /**
         * Null version strings are skipped, so each one falls back to the entity's default.
         */
        fun getVersionAppProperty(): MaintenanceProperty.VersionAppProperty {
            return MaintenanceProperty.VersionAppProperty().apply {
                this@VersionAppPropertyDto.latestVersion?.let {
                    this.latestVersion = it
                }
                this@VersionAppPropertyDto.optionalUpdateVersion?.let {
                    this.optionalUpdateVersion = it
                }
                this@VersionAppPropertyDto.minVersion?.let {
                    this.minVersion = it
                }
            }
        }
    }

    class VersionDto {
        @Json(name = "version")
        var version: VersionAppPropertyDto? = null
    }
}
