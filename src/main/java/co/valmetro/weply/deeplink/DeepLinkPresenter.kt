/*
 * Routes an incoming link intent to a screen and decides whether this activity lives on.
 * onReceiveIntent asks handleDeepLink first: a false result finishes the activity at once, while a
 * true result subscribes to a deferred single. That single runs on the io scheduler, delivers on
 * the main thread, and is kept among the presenter's disposables. onNewIntent runs the same
 * routing but ignores its result. handleDeepLink picks the target from the parsed link's view and
 * starts it through startActivity.
 */
package co.valmetro.weply.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.artist.DomainInterface
import app.artist.TaggedFunction
import app.async.LambdaDispatcher
import app.async.jobs.TimeStamp
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.config.ActivityStack
import app.config.AppConfig
import app.belrito.ActivityConverter
import app.belrito.DomainApi
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.main.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.download.DeepLinkParser as SelectArtistHelper
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.concurrent.Callable
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver

class DeepLinkPresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface
) : BaseExceptionPresenter<Any, DomainApi>(activity, domainInterface), ActivityPresenter {

    override fun handleBackPressed(): Boolean = false

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A false result means no deferred work is needed, so the activity finishes before any
        // subscription is made.
        if (!handleDeepLink(intent)) {
            finishActivity()
            return
        }
        // The deferred source is built only when subscribed, on the io scheduler; the next line
        // moves delivery of its result to the main thread.
        val single = SingleDefer(TimeStamp(0L, 0) as Callable<SingleSource<Any?>>).subscribeOn(Schedulers.io())
        val observedSingle = SingleObserveOn(single, AndroidSchedulers.mainThread())
        // Success goes to the function tagged 10 and errors to the one tagged 11.
        val observer = ConsumerSingleObserver(
            TaggedFunction(10, LambdaDispatcher(this, 4)),
            TaggedFunction(11, ActivityConverter.errorHandler)
        )
        observedSingle.subscribe(observer)
        // The observer is added to the presenter's disposables so the subscription can be disposed
        // along with the presenter.
        addDisposable(observer)
    }

    override fun onNewIntent(intent: Intent?) {
        // The result is dropped, so a link that reaches a running instance never finishes the
        // activity from this path.
        handleDeepLink(intent)
    }

    // Returns false when the activity can be finished right away.
    fun handleDeepLink(intent: Intent?): Boolean {
        // A null intent gives null data to the parser. When no link is parsed, the let block is
        // skipped and the main screen is started.
        val deepLink = SelectArtistHelper.parseUri(intent?.data)
        deepLink?.let {
            when (it.view) {
                "orderThankyou" -> {
                    // Nothing is started, and returning false lets onReceiveIntent finish this
                    // activity.
                    return false
                }
                "shopCheckout" -> {
                    val activityName = SHOP_CHECKOUT
                    var checkoutActivityExist = false
                    val activityStack = ActivityStack.activities
                    // Every tracked activity is checked. Any match by class name sets the flag, so
                    // two checkout instances count the same as one.
                    activityStack.forEach {
                        if (it.componentName.className == activityName) {
                            checkoutActivityExist = true
                        }
                    }
                    if (checkoutActivityExist) {
                        // CLEAR_TOP closes the activities above the existing checkout so that it
                        // comes back to the front.
                        val i = Intent().setClassName(activity.hostContext, SHOP_CHECKOUT)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(i)
                        return false
                    }
                    // With no checkout in the stack, the main screen opens on a shop link built
                    // from the artist id and the shop type's name. A null shopType is formatted as
                    // the text null.
                    val intent = MainActivity.createDeepLinkIntent(
                        activity.hostContext,
                        Uri.parse(
                            String.format(
                                "exampleapp://shop.example?view=shop&artistId=%s&shop=%s",
                                AppConfig.artist.id,
                                shopType?.name
                            )
                        )
                    ).apply {
                        // SINGLE_TOP together with CLEAR_TOP reuses an existing main screen
                        // instead of stacking a new one.
                        addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                    }
                    startActivity(intent)
                    return false
                }
                else -> {
                    // Any other view forwards the link's own URI to the main screen. If the URI is
                    // null, nothing starts, yet true is still returned.
                    it.uri?.let { uri ->
                        val intent = MainActivity.createDeepLinkIntent(activity.hostContext, uri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }
                        startActivity(intent)
                    }
                    return true
                }
            }
        }
        // Every branch of the when returns, so only a null parse reaches this point.
        val main = MainActivity.createIntent(activity.hostContext)
        startActivity(main)
        return true
    }

    companion object {
        /** The checkout screen (the cart's part), started by name so that links do not wait for it. */
        const val SHOP_CHECKOUT = "co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity"
    }
}
