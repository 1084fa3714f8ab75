/*
 * Order-complete screen view that inflates its layout and wires the toolbar back button, the
 * pickup-reservation area and the confirm text to ThankYouClickListener with codes 0, 1 and 2. The
 * order-information view reports through ThankYouCallback. The binding must exist before the
 * listeners are set, so inflateContent runs first.
 */
package thankyou

import android.content.Context
import app.artist.ActivityDialogHelper
import app.async.jobs.BackgroundTask
import app.base.BaseActivity2
import app.databinding.OrderCompleteBindingBase
import co.valmetro.weply.R

class ThankYouActivity2(activity: BaseActivity2) : ActivityDialogHelper(activity), ThankYouContract {

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_thank_you_data)

        (getBinding() as OrderCompleteBindingBase).apply {
            // Code 0 makes a back tap call the presenter's onBackPressed.
            toolbarView.setOnBackClickListener(ThankYouClickListener(this@ThankYouActivity2, 0))
            orderInformationView.listener = ThankYouCallback(this@ThankYouActivity2)
            // Code 1 opens the pickup schedule page when a URL is available.
            pickupReserveLayout.setOnClickListener(ThankYouClickListener(this@ThankYouActivity2, 1))
            // Code 2 goes back and then raises an order-detail event.
            confirmTextView.setOnClickListener(ThankYouClickListener(this@ThankYouActivity2, 2))
        }
    }

    /** The pickup voucher's QR code for [text]: a Maybe of its bitmap (BackgroundTask 6). */
    fun createQrCodeBitmap(text: String): Any = BackgroundTask(6, this, text).call()!!
}
