/*
 * Copies filename and originFilename from the response into a new FileInformation. Each is
 * assigned only when present, so an absent key keeps the value the entity starts with.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.FileInformation
import com.squareup.moshi.Json

class FileInformationDto {
    @Json(name = "filename") var filename: String? = null
    @Json(name = "originFilename") var originFilename: String? = null

    fun getFileInformation(): FileInformation {
        return FileInformation().also {
            filename?.let { filename ->
                it.filename = filename
            }
            originFilename?.let { originFilename ->
                it.originFilename = originFilename
            }
        }
    }
}
