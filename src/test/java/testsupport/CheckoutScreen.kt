package testsupport

import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.CartFragment
import app.cart.shipping.ShippingGroupView
import app.databinding.CheckoutBinding
import app.shop.checkout.ShopCheckoutView
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The cart tab's order button (the cart's one shipping group), then the checkout its intent opens, loaded; [opened] keeps it. */
fun openCheckout(opened: MutableList<ShopCheckoutActivity>): ShopCheckoutActivity {
    val host = TabHost.show(CartFragment())
    val list: RecyclerView = host.get().findViewById(R.id.shippingGroupRecyclerView)
    awaitMain { list.childCount == 2 && (list.getChildAt(1) as ShippingGroupView).binding.salesLayout.childCount > 0 }
    (list.getChildAt(1) as ShippingGroupView).binding.paymentTextView.performClick()
    var next: ShadowActivity.IntentForResult? = null
    awaitMain { next = shadowOf(host.get()).nextStartedActivityForResult; next != null }
    val activity = Robolectric.buildActivity(ShopCheckoutActivity::class.java, next!!.intent).setup().get()
    opened += activity
    awaitMain { activity.checkoutPresenter.orderCheckout != null && activity.checkoutBinding.paymentTypeView.binding.paymentMethodLayout.childCount > 0 }
    return activity
}

val ShopCheckoutActivity.checkoutBinding get() = (getBindingView() as ShopCheckoutView).binding as CheckoutBinding
val ShopCheckoutActivity.checkoutPresenter get() = getPresenter2() as ShopCheckoutPresenter
