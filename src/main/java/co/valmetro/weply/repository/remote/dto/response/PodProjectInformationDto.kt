/*
 * Maps a decoded Pod project response to PodProjectInformation, passing all four fields through
 * unchanged, nulls included, unlike the empty-string defaults used for PodInformation.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PodProjectInformation
import com.squareup.moshi.Json

class PodProjectInformationDto {
    @Json(name = "editorWebPageUrl") var editorWebPageUrl: String? = null
    @Json(name = "previewImagePath") var previewImagePath: String? = null
    @Json(name = "projectCode") var projectCode: String? = null
    @Json(name = "projectName") var projectName: String? = null

    fun getPodProjectInformation(): PodProjectInformation {
        return PodProjectInformation(projectCode, projectName, previewImagePath, editorWebPageUrl)
    }
}
