/*
 * Posts the badge to the view model and sets two flags. newEvent is set when the parsed notice
 * time is later than badgeLastTime or isNewNotice holds, and newBadge is set the same way from the
 * event time and isNewEvent. Returns the largest of the two parsed times and badgeLastTime.
 */
package app.my

import co.valmetro.weply.entity.Badge
import co.valmetro.weply.screen.my.MyFragmentPresenter
import util.DateUtils
import kotlin.jvm.functions.Function4

class MyBadgeUpdater(val presenter: MyFragmentPresenter) : Function4<Badge, Long, Boolean, Boolean, Any> {
    override operator fun invoke(badge: Badge, badgeLastTime: Long, isNewNotice: Boolean, isNewEvent: Boolean): Any {
        val presenter = presenter
        presenter.viewModel.badgeData.postValue(badge)
        var newNoticeTime: Long = 0
        // A blank string leaves the time at 0, so with a non-negative badgeLastTime only the flag
        // can turn the state on.
        if (!badge.newNoticeTime.isBlank()) {
            newNoticeTime = DateUtils.parse(badge.newNoticeTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ").time
        }
        presenter.viewModel.newEvent = newNoticeTime > badgeLastTime || isNewNotice
        presenter.viewModel.newEventData.postValue(presenter.viewModel.newEvent)
        var newEventTime: Long = 0
        if (!badge.newEventTime.isBlank()) {
            newEventTime = DateUtils.parse(badge.newEventTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ").time
        }
        presenter.viewModel.newBadge = newEventTime > badgeLastTime || isNewEvent
        presenter.viewModel.newBadgeData.postValue(presenter.viewModel.newBadge)
        return Math.max(newNoticeTime, Math.max(newEventTime, badgeLastTime))
    }
}
