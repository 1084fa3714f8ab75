/*
 * Builds the return-delivery tracking screen. It inflates the layout, then wires the toolbar back
 * button and the tracking text to listeners that are told apart by an index: 0 for back and 1 for
 * tracking. The tracking number view gets its own dispatcher, with index 4.
 */
package dradetix

import android.content.Context
import android.graphics.Paint
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.databinding.ReturnDeliveryTrackingBinding
import app.ui.click.ClickDispatcher as IndexedClickListener
import co.valmetro.weply.R

class ReturnDeliveryTrackingActivity2(activity: BaseActivity2) : ActivityViewBase(activity), ReturnDeliveryTrackingView2 {

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_dradetix_data)
        with(binding as ReturnDeliveryTrackingBinding) {
            val backClickListener = ReturnDeliveryTrackingClickListener(this@ReturnDeliveryTrackingActivity2, 0)
            toolbar.setOnBackClickListener(backClickListener)
            val trackingClickListener = ReturnDeliveryTrackingClickListener(this@ReturnDeliveryTrackingActivity2, 1)
            trackingOfDeliveryTextView.setOnClickListener(trackingClickListener)
            trackingNumberView.run {
                // OR-ing adds the underline without clearing paint flags already set on the view.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(IndexedClickListener(4, this@with, this@ReturnDeliveryTrackingActivity2))
            }
        }
    }
}
