/*
 * Handles a tap by folding or unfolding the shipping company section: when the ShippingCompanyView
 * has a listener, it unfolds the section if checked is true and folds it if false, through the
 * ShopCheckoutView of the presenter reached via CheckoutListenerB.
 */
package app.checkout

import android.view.View
import app.shop.checkout.CheckoutListenerB
import app.shop.checkout.ShopCheckoutView
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.view.ShippingCompanyView

class ShippingCompanyClickListener(val shippingCompanyView: ShippingCompanyView, val checked: Boolean) : View.OnClickListener {

    override fun onClick(v: View) {
        val listener = shippingCompanyView.listener
        if (listener != null) {
            val folded = !checked
            val presenter = (listener as CheckoutListenerB).host.getPresenter() as ShopCheckoutPresenter
            (presenter.viewDelegate.getView() as ShopCheckoutView).setShippingFolded(folded)
        }
    }
}
