/*
 * Checks whether any shop in any received notification has push enabled, and hands the login state
 * and the negated result to PushAlarmBlock through SafeRunner.
 */
package app.shop

import co.valmetro.weply.entity.UserNotification
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import kotlin.jvm.internal.Lambda
import app.download.NotificationType
import app.artist.SafeRunner

/**
 * 알림 리스트 중 푸시가 켜진 Shop 이 있는지 확인해 푸시 알림 상태를 반영.
 */
class NotificationPushChecker(
    val presenter: ShopFragmentPresenter
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = p1 as List<UserNotification>
        // Empty lists give false here, so PushAlarmBlock then receives true.
        val pushEnabled = list.any { notification ->
            notification.shopList.any { it.notificationTypeEnabled(NotificationType.PUSH) }
        }
        val loggedIn = presenter.isLoggedIn()
        SafeRunner.tryBlock(PushAlarmBlock(loggedIn, !pushEnabled))
    }
}
