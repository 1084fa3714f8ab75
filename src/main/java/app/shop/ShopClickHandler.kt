/*
 * Handles clicks on the shop screen, with the behaviour fixed by the type given at construction.
 * Types 0 and 1 select an artist, and type 3 posts a deferred scroll task. Every other type first
 * checks the presenter's lock and, when it is unlocked, subscribes to a notification request from
 * the presenter's shop loader. Results are observed on the main thread and go to a pair of
 * ShopResponseHandler instances, one for the value and one for the error. The subscription is then
 * registered with the presenter.
 */
package app.shop

import analytics2.AnalyticsDispatcher
import analytics2.EventAction
import analytics2.TrackingScreen
import analytics2.AnalyticsCategory
import android.view.View
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import reactive.BiFunctionAdapter
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import app.shop.ShopDataFragment as ShopView
import app.shop.ShopPresenterCallback as ShopResponseHandler

/**
 * Shop 화면 클릭 리스너: type 별로 동작이 나뉜다.
 * 대부분 잠금 확인 후 도메인 요청을 구독하고 disposable 을 등록한다.
 */
class ShopClickHandler(
    val view: ShopView,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // Types 0 and 1 behave identically and skip the lock check.
            0 -> (view.presenter as ShopFragmentPresenter).selectArtist()
            1 -> (view.presenter as ShopFragmentPresenter).selectArtist()
            2 -> {
                val presenter = view.presenter as ShopFragmentPresenter
                // While locked, the click does nothing: no request, no subscription and no
                // analytics event.
                if (!presenter.isLocked()) {
                    val domain = presenter.domain
                    val artistShop = domain.shopLoader.getArtistShop(false)
                    val notifications = domain.shopLoader.getAllNotifications()
                    // zip emits only after both the artist shop and the notification list arrive;
                    // if either fails, the combined Single fails and only the second consumer
                    // runs.
                    val disposable = Single.zip(artistShop, notifications, BiFunctionAdapter(ShopCombiner.NOTICES_URL_BUILDER, 18))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ConsumerAdapter(18, ShopResponseHandler(presenter, 13)),
                            ConsumerAdapter(19, ShopResponseHandler(presenter, 14))
                        )
                    // Registering the subscription lets the presenter reach it for disposal, since
                    // nothing in this listener keeps a reference to it.
                    presenter.addDisposable(disposable)
                    // The event is logged right after subscribing, without waiting for the request
                    // to finish or succeed.
                    AnalyticsDispatcher.logEvent(
                        TrackingScreen.SHOP,
                        EventAction.CLICK,
                        AnalyticsCategory.NOTICE,
                        SaleDetails(staticProperty = AnalyticsParams.buildEventParams("shop"))
                    )
                }
            }
            // There is no lock check here; post queues the task on the scroll view's message queue
            // instead of running it inside the click.
            3 -> view.homeBinding.scrollView.post(ShopDeferredTask(true, 0, view.home))
            4 -> {
                val presenter = view.presenter as ShopFragmentPresenter
                if (!presenter.isLocked()) {
                    // Types 4, 5, 6 and all other values share this shape and differ only in the
                    // adapter and handler numbers passed to subscribe.
                    val notifications = presenter.domain.shopLoader.getAllNotifications()
                    val disposable = notifications
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ConsumerAdapter(22, ShopResponseHandler(presenter, 18)),
                            ConsumerAdapter(23, ShopResponseHandler(presenter, 19))
                        )
                    presenter.addDisposable(disposable)
                }
            }
            5 -> {
                val presenter = view.presenter as ShopFragmentPresenter
                if (!presenter.isLocked()) {
                    val notifications = presenter.domain.shopLoader.getAllNotifications()
                    val disposable = notifications
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ConsumerAdapter(28, ShopResponseHandler(presenter, 25)),
                            ConsumerAdapter(29, ShopResponseHandler(presenter, 26))
                        )
                    presenter.addDisposable(disposable)
                }
            }
            6 -> {
                val presenter = view.presenter as ShopFragmentPresenter
                if (!presenter.isLocked()) {
                    val notifications = presenter.domain.shopLoader.getAllNotifications()
                    val disposable = notifications
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ConsumerAdapter(24, ShopResponseHandler(presenter, 16)),
                            ConsumerAdapter(25, ShopResponseHandler(presenter, 17))
                        )
                    presenter.addDisposable(disposable)
                }
            }
            else -> {
                val presenter = view.presenter as ShopFragmentPresenter
                if (!presenter.isLocked()) {
                    // Any type above 6, or below 0, ends up here.
                    val notifications = presenter.domain.shopLoader.getAllNotifications()
                    val disposable = notifications
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ConsumerAdapter(26, ShopResponseHandler(presenter, 0)),
                            ConsumerAdapter(27, ShopResponseHandler(presenter, 1))
                        )
                    presenter.addDisposable(disposable)
                }
            }
        }
    }
}
