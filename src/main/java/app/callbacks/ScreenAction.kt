package app.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.valmetro.weply.screen.main.MainPresenter
import app.rewards.RewardsViewHolder
import co.valmetro.weply.screen.my.mynx.MyNXTabPresenter
import co.valmetro.weply.screen.my.mynx.rewards.NXRewardsFragmentPresenter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function5
import java.util.concurrent.Callable

/**
 * Runs one of many unrelated actions of the app, chosen by kind, against the object target: a pull to
 * refresh, a result consumer, a completion action or a callable. Each branch casts target to its own
 * type. A branch is written together with the class it works on; a kind without one throws.
 */
class ScreenAction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : SwipeRefreshLayout.OnRefreshListener, Consumer<Any?>, Action, Callable<Any?>, TabLayoutMediator.TabConfigurationStrategy,
    Function5<Any, Any, Any, Any, Any, Any>, com.braintreepayments.api.DataCollectorCallback {

    override fun onRefresh() {
        when (kind) {
            // The cart tab pulled down: the cart loads again.
            0 -> ((target as app.cart.actions.CartFragmentView).getPresenter() as co.valmetro.weply.screen.cart.CartFragmentPresenter).run {
                initialized = true
                fetchCart(false)
            }
            // The My tab pulled down: it loads again.
            1 -> ((target as app.my.MyDataView).getPresenter() as co.valmetro.weply.screen.my.MyFragmentPresenter).run {
                initialized = true
                reload(true)
            }
            // The shop home pulled down: its banners, categories and sales again.
            5 -> ((target as app.shop.ShopDataFragment).getPresenter() as co.valmetro.weply.screen.shop.ShopFragmentPresenter).run { initialized = true; refreshShopData(false) }
            // The product detail pulled down: its sale again (the spinner stops once loaded, PresenterRunnable 0).
            6 -> ((target as shop.detail.callbacks.ShopDetailView).getPresenter() as co.valmetro.weply.screen.shop.detail.ShopDetailPresenter).reload()
            // The NX rewards tab, pulled down: its list again from the first page.
            4 -> ((target as RewardsViewHolder).fragment.presenter.value as NXRewardsFragmentPresenter).loadRewards(false)
            // A category page pulled down: its sales again.
            7 -> ((target as app.shop.list.ShopListViewHolder).getPresenter() as co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter).run {
                initialized = true
                loadCategories(false)
            }
            else -> unsupported()
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // The return request is in: the wizard closes with OK, so the order's detail loads again.
            12 -> (target as co.valmetro.weply.screen.my.orders.return_order.state3.ReturnOrderState3FragmentPresenter).run {
                releaseLock()
                fragment.requireActivity().setResult(android.app.Activity.RESULT_OK)
                finishActivity()
            }
            // The exchange request is in: the wizard closes with OK, as the return's.
            11 -> (target as co.valmetro.weply.screen.my.orders.exchange_order.state3.ExchangeOrderState3FragmentPresenter).run {
                releaseLock()
                fragment.requireActivity().setResult(android.app.Activity.RESULT_OK)
                finishActivity()
            }
            // The artist choice's pick (request 10003) is saved, on the server too once signed in:
            // the shop home loads the chosen artist's shop.
            13 -> (target as co.valmetro.weply.screen.shop.ShopFragmentPresenter).run {
                initialized = true
                refreshShopData(true)
            }
            else -> unsupported()
        }
    }

    override fun run() {
        when (kind) {
            // The main screen is in place once its first tab shows: the splash goes, and later
            // resumes check the start-up state.
            8 -> {
                val presenter = target as MainPresenter
                MainPresenter.screenOf(presenter).hideSplash()
                presenter.initialized = true
            }
            // The NX screen's settings load has ended, with or without a result.
            9 -> (target as MyNXTabPresenter).releaseLock()
            // The thank-you screen's order shown, with no pickup QR code to draw: the lock goes.
            17 -> (target as co.valmetro.weply.screen.shop.thankyou.ThankYouPresenter).releaseLock()
            else -> unsupported()
        }
    }

    override fun call(): Any? {
        return when (kind) {
            // The artist choice closes: its divider fades out before the screen finishes.
            16 -> { (target as shop.artist.select.SelectArtistFragment).binding.dividerView.alpha = 0f; Unit }
            else -> unsupported()
        }
    }

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        return when (kind) {
            // The checkout's five loads (order sheet, user, cash preference, agreements, last
            // payment method) combined into the order sheet.
            14 -> (target as app.shop.checkout.CheckoutLoadHandler).invoke(
                t1 as co.valmetro.weply.entity.OrderCheckout, t2 as co.valmetro.weply.entity.MyInformation,
                t3 as Boolean, @Suppress("UNCHECKED_CAST") (t4 as List<co.valmetro.weply.entity.Agreement>),
                t5 as co.valmetro.weply.entity.PaymentMethod,
            )
            else -> unsupported()
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // The NX screen's tabs, titled from the string array target.
            10 -> tab.text = (target as Array<*>)[position] as String
            else -> unsupported()
        }
    }

    override fun onResult(deviceData: String?, error: Exception?) {
        when (kind) {
            // The device data Braintree's collector hands back for the checkout's PayPal payment; an error leaves it unset.
            15 -> if (error == null) (target as paypal.PayPalPaymentManager).deviceData = deviceData
            else -> unsupported()
        }
    }

    private fun unsupported(): Nothing = throw IllegalStateException("No action of kind $kind for ${target.javaClass.name}")
}
