/*
 * Hosts the delivery-company picker. It pairs a SelectDeliveryView with a SelectDeliveryPresenter
 * that is backed by a new SelectDeliveryInteractor, and it sets the screen's open and close
 * transition animations.
 */
package co.valmetro.weply.screen.shop.checkout.shipping.company

import android.os.Bundle

import co.valmetro.weply.R

import interactor.SelectDeliveryInteractor
import mvp.MvpActivity
import mvp.MvpPresenter
import mvp.MvpView
import selectdelivery.SelectDeliveryView

class SelectDeliveryActivity : MvpActivity() {

    override fun createView(): MvpView { return SelectDeliveryView(this) }
    override fun createPresenter(): MvpPresenter {
        val delegate = SelectDeliveryInteractor()

        return SelectDeliveryPresenter(this, delegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the opening transition uses these animations; finish sets
        // the closing pair after super.finish.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)

        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }
}
