/*
 * Merges the stored badge time and two stored new-flags with the Badge's notice and event
 * timestamps into a NewBadge, and serves as the three-argument function of a zip.
 */
package app.main

import app.support.LambdaBase
import app.util.AppHelper
import co.valmetro.weply.entity.Badge
import java.util.Collections

class BadgeStatusCombiner(val badge: Badge) : LambdaBase(3), TriFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val badgeLastTime = p1 as Long
        val isNewNotice = p2 as Boolean
        val isNewEvent = p3 as Boolean
        val badge = this.badge
        // A blank time string counts as 0, so it marks nothing new unless badgeLastTime is
        // negative.
        val hasNoticeTime = !badge.newNoticeTime.isBlank()
        var eventTime = 0L
        val noticeTime = if (hasNoticeTime) {
            AppHelper.parseDateDefault(badge.newNoticeTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ").time
        } else {
            0L
        }
        val hasNewNotice = noticeTime > badgeLastTime
        if (!badge.newEventTime.isBlank()) {
            eventTime = AppHelper.parseDateDefault(badge.newEventTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ").time
        }
        val hasNewEvent = eventTime > badgeLastTime
        // Latest of the notice, event and stored badge times
        val maxTime = Collections.max(
            listOf(noticeTime, eventTime, badgeLastTime)
        )
        // A flag that was already stored as true stays true even when no timestamp is newer.
        return NewBadge(isNewNotice or hasNewNotice, isNewEvent or hasNewEvent, maxTime)
    }
}
