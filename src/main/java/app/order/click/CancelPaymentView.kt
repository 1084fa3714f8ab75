package app.order.click

import android.content.Context
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.CancelOrderBinding
import co.valmetro.weply.R

/**
 * The order cancel screen's view: the toolbar's back, the reason box (its reason taps go through
 * [CancelReasonHandler]) and the confirm button, which sends the cancel (app.dialog.ClickDispatcher 24).
 */
class CancelPaymentView(activity: BaseActivity2) : ActivityDialogHelper(activity) {
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_cancel_order_data)
        (binding as CancelOrderBinding).apply {
            toolbarView.setOnBackClickListener(ClickDispatcher(this@CancelPaymentView, 0))
            cancelReasonView.listener = CancelReasonHandler(this@CancelPaymentView)
            confirmButton.setOnClickListener(app.dialog.ClickDispatcher(24, this@CancelPaymentView, this))
        }
    }
}

/** The cancel screen's view under the name its back button's dispatcher casts to. */
typealias CancelPaymentScreen = CancelPaymentView

/** The reason box's listener: it names the screen whose presenter the reason dialog works for. */
class CancelReasonHandler(@JvmField val screen: CancelPaymentView) : reason.CancelReasonListener
