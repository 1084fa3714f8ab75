/*
 * Holds three Long timestamps for the help center, notice and event badges.
 */
package co.valmetro.weply.entity

data class BadgeLastTime(
    var newHelpCenterTime: Long,
    var newNoticeTime: Long,
    var newEventTime: Long
)
