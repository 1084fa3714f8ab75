/*
 * Shows the notification list screen and opens a detail screen for one notification. A load runs
 * only while exitRequested is set: onReceiveIntent sets it after handling any "deepLink" extra,
 * and onActivityResult sets it when the detail screen returns RESULT_OK. onStart and onResume then
 * call refresh, which clears the flag and zips the list request with a settings source run on the
 * io scheduler. The merged result goes through NotificationSettingsMerger and is handled on the
 * main thread. refresh sets locked, so openDetail ignores taps, and onActivityResult calls
 * releaseLock.
 */
package co.valmetro.weply.screen.more.notification

import app.billing.shipping.ActivityIntents
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Notification
import co.valmetro.weply.entity.parcel.NotificationParcel
import co.valmetro.weply.screen.more.notification.detail.NotificationDetailActivity
import consumer.ConsumerAdapter
import app.download.DeepLinkParser
import search.address.us.Function2Adapter
import model.DeepLink
import app.notification.NotificationObserver
import notification.NotificationResultHandler
import app.notification.NotificationSettingsMerger
import app.notification.NotificationViewModel
import source.NotificationListSource
import task.CallableTask
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.concurrent.Callable
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class NotificationPresenter(
    activity: BaseActivity2,
    domainInterface: NotificationViewModel
) : BaseExceptionPresenter<NotificationObserver, NotificationViewModel>(activity, domainInterface),
    ActivityPresenter {
    val actionQueue: ActivityIntents = ActivityIntents(9)

    /**
     * Holds a parsed deep link whose view is "notificationSettingsDetail"; it is set only in
     * onReceiveIntent.
     */
    var pendingDeepLink: DeepLink? = null

    override fun handleBackPressed() = false

    @Synchronized
    fun refresh(reload: Boolean) {
        // Clearing the flag before loading means that when onStart and onResume both see it set,
        // only the first call loads and the second returns here.
        if (isFinishingOrDestroyed || !exitRequested)
            return

        exitRequested = false

        // While locked is set, openDetail returns at once, so no detail screen opens during a
        // load.
        locked = true
        val notificationList = ApiGateway.call(NotificationListSource)
        val settings = SingleDefer(CallableTask(4) as Callable<SingleSource<Any?>>).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        // zip emits once both sources succeed and passes their values to the merger; an error from
        // either source goes to the second consumer instead.
        val merged = io.reactivex.Single.zip(
                notificationList,
                settings,
                Function2Adapter(NotificationSettingsMerger, 6))
        // Results are delivered on the Android main thread so the handlers can touch views.
        val observed = SingleObserveOn(merged, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
                ConsumerAdapter(6, NotificationResultHandler(this, 0)),
                ConsumerAdapter(7, NotificationResultHandler(this, 1)))
        observed.subscribe(observer)
        // The observer is also a Disposable and is passed to addDisposable.
        addDisposable(observer)
    }

    fun openDetail(notification: Notification) {
        if (locked) {
            return
        }

        val defaultState = NotificationDetailActivity.defaultState
        val context = activity.hostContext
        val intent = Intent(context, NotificationDetailActivity::class.java)
                .putExtra("notification", NotificationParcel(notification))
        // Request code 10000 is the one onActivityResult checks for.
        startActivityForResult(intent, 10000)
    }

    override fun onResume() {
        if (exitRequested) {
            refresh(true)
        }
    }

    override fun onStart() {
        if (exitRequested) {
            refresh(true)
        }
    }

    override fun onPause() {}

    override fun onNewIntent(intent: Intent?) {}

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null && intent.hasExtra("deepLink")) {
            val deepLinkUri = intent.getParcelableExtra<Uri>("deepLink")
            if (deepLinkUri != null) {
                val deepLink = DeepLinkParser.parseUri(deepLinkUri)
                if (deepLink != null) {
                    // The result code is set for every link that parses, before its view is
                    // checked.
                    setResultCode(-10002)
                    // "notificationSettings" leaves the screen as is, and a settings-detail link
                    // is kept for later. Any other view finishes the activity and returns before
                    // exitRequested is set, so no load starts.
                    when (deepLink.view) {
                        "notificationSettings" -> Unit
                        "notificationSettingsDetail" -> {
                            pendingDeepLink = deepLink
                        }
                        else -> {
                            finishActivity()
                            return
                        }
                    }
                }
            }
        }
        // Also reached when there is no extra or the link does not parse, so the screen still
        // loads on start.
        exitRequested = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every result, but a reload is requested only when request 10000
        // returns -1 (Activity.RESULT_OK).
        releaseLock()
        if (requestCode == 10000 && resultCode == -1) {
            exitRequested = true
        }
    }
}
