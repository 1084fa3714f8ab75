package app.shop

import api.ApiGateway
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType

/**
 * Tells the messaging SDK whether the signed-in user gets push messages: unsubscribed when
 * [pushDisabled] (no shop of theirs notifies by push), subscribed otherwise. Nothing for a
 * signed-out user.
 */
class PushAlarmBlock(val loggedIn: Boolean, val pushDisabled: Boolean) : () -> Unit {
    override fun invoke() {
        if (!loggedIn) return
        val context = ApiGateway.context ?: return
        Braze.getInstance(context).currentUser?.setPushNotificationSubscriptionType(
            if (pushDisabled) NotificationSubscriptionType.UNSUBSCRIBED else NotificationSubscriptionType.SUBSCRIBED
        )
    }
}
