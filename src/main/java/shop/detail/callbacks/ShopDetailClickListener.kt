/*
 * Handles clicks on the shop detail screen, choosing a presenter action by type. Type 0 closes the
 * screen, and types 1 and 2 hide the options. Type 3 opens the cart in MainActivity. Type 4 runs a
 * background callable, then a DetailTask. Any other type buys now. Types 3 and above act only once
 * a sale detail is loaded and the presenter is not busy. Each then logs a ShopDetailLogEvent with
 * its own event code.
 */
package shop.detail.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View

import action.DetailTask

import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

import helper.SafeCall
import reactivemain.MainSchedulers
import reactiveobserver.SingleCallbackObserver
import reactivepool.SchedulerPool
import reactivesingle.SingleFromCallable
import reactivesingle.SingleObserveOn
import source.SourceCallable

class ShopDetailClickListener(
    val view: ShopDetailView,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // The presenter is fetched from the view on each click rather than stored, so the
            // listener always acts on the view's current presenter.
            0 -> (view.presenter() as ShopDetailPresenter).close()
            1, 2 -> (view.presenter() as ShopDetailPresenter).hideOptions()
            3 -> (view.presenter() as ShopDetailPresenter).let {
                (it.getDetailState().saleDetail.currentValue() as SaleDetail?)?.apply {
                    // Because apply is inline, this return leaves onClick entirely, so a busy
                    // presenter ignores the click and nothing is logged.
                    if (it.isBusy()) return
                    val uri = Uri.parse("exampleapp://app.example?view=cart")
                    MainActivity.launcher
                        .createIntent(it.activity.context(), uri)
                        .apply {
                            // Existing flags are kept. Clear-top and single-top make an existing
                            // MainActivity receive the cart URI instead of a new copy being
                            // stacked on top.
                            flags = flags or (
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                    )
                        }
                        .run { it.startActivity(this) }
                    // The click is logged with event code 4 after the navigation has been started.
                    SafeCall.tryBlock(ShopDetailLogEvent(it.artistId, this, it.logParams, 4))
                }
            }
            4 -> (view.presenter() as ShopDetailPresenter).let {
                (it.getDetailState().saleDetail.currentValue() as SaleDetail?)?.apply {
                    if (it.isBusy()) return
                    // The callable runs on the background pool, and its result is delivered on the
                    // main thread. Success goes to DetailTask 11 with the presenter and sale
                    // detail. An error goes to ShopDetailAction type 10, which shows the error.
                    val single = SingleFromCallable(SourceCallable(17), 0)
                        .subscribeOn(SchedulerPool.background)
                    val observed = SingleObserveOn(single, MainSchedulers.mainThread(), 0)
                    val observer = SingleCallbackObserver(
                        0,
                        RxCallback(10, DetailTask(11, it, this)),
                        RxCallback(11, ShopDetailAction(it, 10))
                    )
                    observed.subscribe(observer)
                    // The presenter holds the observer, so the background work can be disposed
                    // with the screen's other subscriptions.
                    it.addDisposable(observer)
                    SafeCall.tryBlock(ShopDetailLogEvent(it.artistId, this, it.logParams, 5))
                }
            }
            else -> (view.presenter() as ShopDetailPresenter).let {
                (it.getDetailState().saleDetail.currentValue() as SaleDetail?)?.apply {
                    if (it.isBusy()) return
                    // Purchase is started first and then logged with event code 2. Unlike types 3
                    // and 4, it uses no navigation or Rx chain here.
                    it.buyNow()
                    SafeCall.tryBlock(ShopDetailLogEvent(it.artistId, this, it.logParams, 2))
                }
            }
        }
    }
}
