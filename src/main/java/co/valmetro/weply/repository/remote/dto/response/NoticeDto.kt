/*
 * Converts a notice JSON object into a Notice entity, copying id, title, content and createdDate
 * only when they are present, so absent keys keep Notice's defaults.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Notice
import com.squareup.moshi.Json

class NoticeDto {

    @Json(name = "content")
    var content: String? = null

    @Json(name = "createdDate")
    var createdDate: String? = null

    @Json(name = "id")
    var id: Long? = null

    @Json(name = "title")
    var title: String? = null

    fun getNotice(): Notice {
        val notice = Notice()
        id?.let { notice.id = it }
        title?.let { notice.title = it }
        content?.let { notice.content = it }
        // createdDate is passed on as the raw string, with no date parsing here.
        createdDate?.let { notice.createdDate = it }
        return notice
    }
}
