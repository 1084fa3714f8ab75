/*
 * Routes a click to one of three actions picked by actionId, casting target, secondArg and
 * thirdArg to the types that action needs. Action 0 selects a shipping company on the
 * ShopCheckoutPresenter reached through the ShippingCompanyView's listener, then refreshes the
 * checkout view and payment state. Action 1 runs a callback and then hands a membership popup
 * tracker to SafeRunner.tryBlock. Any other id forwards all three arguments and the clicked view
 * to BaseContentCardView.a. The caller must pass the arguments in the order and types its actionId
 * expects, or a cast throws ClassCastException.
 */
package app.checkout

import android.view.View
import app.artist.SafeRunner
import app.shop.checkout.CheckoutListenerB
import app.shop.checkout.ShopCheckoutView
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.view.ShippingCompanyView
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import shop.detail.callbacks.PopupAgreeMembershipTracker

class ActionClickListener(val target: Any, val secondArg: Any, val thirdArg: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val action = actionId
        val third = thirdArg
        val second = secondArg
        val first = target
        // Only 0 and 1 are matched by value; every other id, such as 2 or -1, takes the else
        // branch.
        when (action) {
            0 -> {
                val shippingCompanyItemView = first as ShippingCompanyItemView
                val shippingCompanyView = second as ShippingCompanyView
                val shippingCompany = third as ShippingCompanyInformation.ShippingCompany
                // A tap on an item that is already selected does nothing.
                if (!shippingCompanyItemView.isSelected) {
                    val listener = shippingCompanyView.listener
                    if (listener != null) {
                        val presenter = (listener as CheckoutListenerB).host.getPresenter() as ShopCheckoutPresenter
                        // While the presenter is locked the tap is dropped; releaseLock is reached
                        // only on the path that passed this check.
                        if (!presenter.isLocked()) {
                            presenter.selectedShippingCompany = shippingCompany
                            // Null or empty memo options clear both memo fields, so a memo picked
                            // for the previous company is not carried over.
                            if (shippingCompany.shippingMemoInfos.isNullOrEmpty()) {
                                presenter.selectedShippingCompany?.selectedShippingMemoInfo = null
                                presenter.shippingMemoInfo = null
                            }
                            val viewDelegate = presenter.viewDelegate
                            (viewDelegate.getView() as ShopCheckoutView).showShippingCompany(presenter.selectedShippingCompany)
                            (viewDelegate.getView() as ShopCheckoutView).setShippingFolded(true)
                            // Changing the company can change the amount, so payment is recomputed
                            // with the current cash settings before the installments are checked
                            // again and the tap lock is released.
                            presenter.updateUsedCashState(presenter.autoUseCash, presenter.usedCash, false, false)
                            presenter.updateInstallmentOption(true)
                            presenter.releaseLock()
                        }
                    }
                }
            }
            1 -> {
                val function01 = first as Function0<Unit>
                val shopDetailPresenter = second as ShopDetailPresenter
                val saleDetail = third as SaleDetail
                function01.invoke()
                SafeRunner.tryBlock(PopupAgreeMembershipTracker(shopDetailPresenter.mainActivityTracker, shopDetailPresenter.targetTracker, saleDetail))
            }
            else -> {
                BaseContentCardView.a(first as BaseContentCardView<*>, second as Card, third as UriAction, v)
            }
        }
    }
}
