/*
 * Holds the cart item count and the newest notice and event times as strings.
 */
package co.valmetro.weply.entity

class Badge {
    var cartItemCount: Int = 0
    var newNoticeTime: String = ""
    var newEventTime: String = ""
}
