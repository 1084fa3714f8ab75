/*
 * Converts the parsed badge payload into a Badge entity.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Badge
import com.squareup.moshi.Json

class BadgeDto {

    val badge: Badge
        get() {
            return Badge().apply {
                // Each null field is skipped, so the Badge keeps its own default for it.
                this@BadgeDto.cartItemCount?.let { badgeCount -> cartItemCount = badgeCount }
                // Event and notice times are copied as raw strings and are not parsed here.
                this@BadgeDto.newEventTime?.let { time -> newEventTime = time }
                this@BadgeDto.newNoticeTime?.let { time -> newNoticeTime = time }
            }
        }

    @Json(name = "cartItemCount")
    var cartItemCount: Int? = null

    @Json(name = "newEventTime")
    var newEventTime: String? = null

    @Json(name = "newNoticeTime")
    var newNoticeTime: String? = null

}
