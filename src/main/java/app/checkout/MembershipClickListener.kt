/*
 * Click handler for the checkout membership section, with its behaviour chosen by kind. Each
 * branch reaches the ShopCheckoutPresenter through the view's listener. It does nothing if that
 * listener is null or the presenter reports that it is processing. Kind 0 starts a shop-country
 * fetch and routes its result and error to the presenter. Kind 1 launches country selection for a
 * result. Every other kind shows a single-choice gender dialog.
 */
package app.checkout

import android.view.View
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.view.MembershipView
import app.artist.SafeRunner
import app.common.AppHelpers
import app.shop.FunctionAdapter
import app.shop.checkout.PaymentClickAction
import app.shop.checkout.CheckoutCallbackHandler
import app.shop.checkout.CheckoutDismissListener
import app.shop.checkout.GenderSelectedListener
import app.shop.checkout.CheckoutCallbackHub
import app.async.jobs.ShippingSingles
import app.worker.ActivityArgs
import rx.SingleSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * kind 0 opens the acceptable forms of ID (the shop's web page), kind 1 opens the country picker,
 * and any other kind opens the gender dialog. Every branch does nothing without an actionListener
 * or while the presenter is processing.
 */
class MembershipClickListener(val membershipView: MembershipView, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val membershipView1 = membershipView
        when (kind) {
            0 -> {
                val listener = membershipView1.listener
                if (listener != null) {
                    // The listener must be a CheckoutCallbackHub whose host presenter is a
                    // ShopCheckoutPresenter, otherwise this throws ClassCastException.
                    val presenter = (listener as CheckoutCallbackHub).host.presenter() as ShopCheckoutPresenter
                    if (!presenter.isProcessing()) {
                        val single = ShippingSingles.fetchShopCountries()
                        // The fetched countries are delivered on the Android main thread, so the
                        // handlers may touch views.
                        val scheduled = SingleSchedulers.observeOn(single, single, AndroidSchedulers.mainThread(), 0)
                        // Success goes to CheckoutCallbackHandler kind 2 and errors go to kind 3,
                        // each wrapped in a FunctionAdapter.
                        val observer = ConsumerSingleObserver(
                            FunctionAdapter(12, CheckoutCallbackHandler(presenter, 2)),
                            FunctionAdapter(13, CheckoutCallbackHandler(presenter, 3))
                        )
                        scheduled.subscribe(observer)
                        // Handing the observer to the presenter's addDisposable ties the running
                        // request to the presenter's other subscriptions.
                        presenter.addDisposable(observer)
                        // This runs right after the fetch starts, without waiting for its result.
                        SafeRunner.tryBlock(PaymentClickAction.idCardInfo)
                    }
                }
            }
            1 -> {
                val listener = membershipView1.listener
                if (listener != null) {
                    val presenter = (listener as CheckoutCallbackHub).host.presenter() as ShopCheckoutPresenter
                    if (!presenter.isProcessing()) {
                        val context = presenter.host.context()
                        // Only KR, JP and US are offered, and the user's current country code is
                        // passed in. The result returns to the presenter under request code 10024.
                        presenter.startActivityForResult(
                            ActivityArgs.createSelectCountryIntent(
                                context,
                                presenter.membershipUser.countryCode,
                                null,
                                arrayOf("KR", "JP", "US"),
                                88
                            ),
                            10024
                        )
                    }
                }
            }
            else -> {
                val listener = membershipView1.listener
                if (listener != null) {
                    val presenter = (listener as CheckoutCallbackHub).host.presenter() as ShopCheckoutPresenter
                    if (!presenter.isProcessing()) {
                        val dialogHost = presenter.getBindingView()
                        val title = presenter.getString(R.string.t_select_your_gender)
                        val genders = presenter.host.context().resources.getStringArray(R.array.t_select_gender)
                        // Copies the string array into an ArrayList for the dialog helper.
                        val list = genders.toCollection(ArrayList())
                        val gender = presenter.membershipUser.gender
                        // Preselects the item at the gender enum's ordinal, or the first item when
                        // no gender is set, so the array order must match the enum order. OK goes
                        // to GenderSelectedListener and dismissal goes to CheckoutDismissListener
                        // kind 1.
                        AppHelpers.showSingleChoiceDialog(
                            dialogHost,
                            title,
                            list,
                            gender?.ordinal ?: 0,
                            presenter.getString(R.string.t_ok),
                            GenderSelectedListener(presenter),
                            presenter.getString(R.string.t_cancel),
                            null,
                            null,
                            CheckoutDismissListener(presenter, 1),
                            true
                        )
                    }
                }
            }
        }
    }
}
