/*
 * Sets up the exchange delivery tracking screen. It inflates the content layout, then routes the
 * toolbar back button to ExchangeTrackingClickListener type 0 and the tracking link to type 1. The
 * tracking number text goes to a ClickDispatcher with code 3.
 */
package exchange.tracking

import android.content.Context
import app.ui.click.ClickDispatcher as BindingClickDispatcher
import app.databinding.ExchangeDeliveryTrackingBinding
import app.base.BaseActivity2
import app.artist.ActivityDialogHelper
import co.valmetro.weply.R

class ExchangeDeliveryTrackingView3(activity: BaseActivity2) : ActivityDialogHelper(activity),
    ExchangeDeliveryTrackingView2 {
    override fun bindContext(context: Context) {
        // binding is read right after this call, so the layout has to be inflated first.
        inflateContent(R.layout.activity_exchange_delivery_tracking_data)
        (binding as ExchangeDeliveryTrackingBinding).apply {
            toolbarView.setOnBackClickListener(ExchangeTrackingClickListener(this@ExchangeDeliveryTrackingView3, 0))
            trackingOfDeliveryTextView.setOnClickListener(ExchangeTrackingClickListener(this@ExchangeDeliveryTrackingView3, 1))
            firstTextView.setOnClickListener(BindingClickDispatcher(3, this, this@ExchangeDeliveryTrackingView3))
        }
    }
}
