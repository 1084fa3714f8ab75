/*
 * Sends user identity, a visit event and notification-subscription attributes to the Braze SDK as
 * one TrackerBase implementation. The Braze instance is set up once at construction, and every
 * later call goes through it. showMessage switches the Braze user by key, and setItems then writes
 * array attributes onto whichever user is current. onFailure and setItems each end by requesting
 * an immediate flush, so their data is sent without waiting for the SDK's own batching.
 */
package analytics2

import android.app.Application
import co.valmetro.weply.entity.BaseNotification
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import org.json.JSONObject
import app.logging.DebugLog
import app.download.BrazeImageLoader
import app.download.NotificationType
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import app.analytics.ActionError
import app.analytics.SaleDetails

class BrazeTracker(application: Application): TrackerBase(application) {
    /**
     * Configured inside apply so the image loader, lifecycle listener and push subscription are in
     * place before any method uses braze; the subscription call is skipped when no user is current
     * yet.
     */
    val braze = Braze.getInstance(application).apply {
        imageLoader = BrazeImageLoader().apply { requestOptions = ImageRequestOptions() }
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
        currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
    }

    /**
     * Identifies the Braze user by this key; attributes set later through currentUser in setItems
     * land on that user.
     */
    override fun showMessage(userKey: String) {
        braze.changeUser(userKey)
    }
    override fun onFailure(customEvent: ActionError) {
        // Sent as a visit_app custom event carrying two properties, login and disagree all push.
        val properties = JSONObject()
            .put("login", customEvent.login)
            .put("disagree all push", customEvent.disagreeAllPush)
        properties.toString()
        DebugLog.d()
        braze.logCustomEvent("visit_app", BrazeProperties(properties))
        braze.requestImmediateDataFlush()
    }

    /**
     * Builds two lists of artistId_shopName tags, one for shops with email enabled and one for
     * push, and replaces the user's email_notifications and push_notifications arrays with them.
     */
    override fun setItems(baseNotificationList: List<BaseNotification>) {
        val emailList = mutableListOf<String>()
        val pushList = mutableListOf<String>()
        baseNotificationList.forEach {
            val baseNotification = it as BaseNotification
            // Shops without a shopType are skipped. A shop with both types enabled appears in both
            // lists; for example, artist 7 with shop type X and only email enabled gives 7_X in
            // emailList alone.
            baseNotification.shopList.forEach { shopNotification ->
                shopNotification.shopType?.name?.let { shopName ->
                    if (shopNotification.notificationTypeEnabled(NotificationType.EMAIL)) {
                        emailList.add("${baseNotification.artistId}_${shopName}")
                    }
                    if (shopNotification.notificationTypeEnabled(NotificationType.PUSH)) {
                        pushList.add("${baseNotification.artistId}_${shopName}")
                    }
                }
            }
        }

        emailList.toTypedArray().joinToString(",")
        DebugLog.d()
        pushList.toTypedArray().joinToString(",")
        DebugLog.d()
        // An empty list still sets the attribute, to an empty array; nothing is set when there is
        // no current user.
        braze.currentUser?.setCustomAttributeArray("email_notifications", emailList.toTypedArray())
        braze.currentUser?.setCustomAttributeArray("push_notifications", pushList.toTypedArray())
        braze.requestImmediateDataFlush()
    }

    override fun execute(
        category: TrackingScreen,
        action: EventAction,
        label: AnalyticsCategory?,
        value: String?,
        eventProperty: SaleDetails
    ) {

    }
}
