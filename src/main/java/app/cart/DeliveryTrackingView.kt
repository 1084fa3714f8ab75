/*
 * Builds the delivery tracking screen. setupViewVariable inflates the content layout and then
 * attaches click handlers to three views of its binding. The back button uses
 * DeliveryTrackingClickListener type 0 and the tracking link uses type 1. The invoice number text
 * uses a ClickDispatcher that is given this binding and the view.
 */
package app.cart

import android.content.Context
import app.base.BaseActivity2
import app.databinding.DeliveryTrackingBinding as ActivityDeliveryTrackingDataBinding
import app.ui.click.ClickDispatcher
import app.view.BaseToolbarActionActivityView
import co.valmetro.weply.R

class DeliveryTrackingView(activity: BaseActivity2) :
    BaseToolbarActionActivityView(activity), ShippingAddressActivityHost {

    override fun setupViewVariable(context: Context) {
        inflateContent(R.layout.activity_delivery_tracking_data)

        (binding as ActivityDeliveryTrackingDataBinding).apply {
            this.toolbarView.setOnBackClickListener(
                DeliveryTrackingClickListener(
                    this@DeliveryTrackingView,
                    0
                )
            )
            // DeliveryTrackingPresenterCallback controls this view's visibility. It hides the view
            // when there is no tracking number or no URL, and a hidden view receives no clicks.
            this.trackingOfDeliveryTextView.setOnClickListener(
                DeliveryTrackingClickListener(
                    this@DeliveryTrackingView,
                    1
                )
            )
            this.invoiceNumberTextView.setOnClickListener(
                ClickDispatcher(
                    1, this, this@DeliveryTrackingView
                )
            )
        }
    }
}
