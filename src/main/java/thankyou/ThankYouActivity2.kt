package thankyou

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.OrderCompleteBindingBase
import co.valmetro.weply.R

class ThankYouActivity2(activity: BaseActivity2) : ActivityDialogHelper(activity), ThankYouContract {

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_thank_you_data)

        (getBinding() as OrderCompleteBindingBase).apply {
            // Action codes must match ThankYouClickListener: 0 back, 1 pickup schedule, 2 back
            // plus an order detail event.
            toolbarView.setOnBackClickListener(ThankYouClickListener(this@ThankYouActivity2, 0))
            orderInformationView.listener = ThankYouCallback(this@ThankYouActivity2)
            pickupReserveLayout.setOnClickListener(ThankYouClickListener(this@ThankYouActivity2, 1))
            confirmTextView.setOnClickListener(ThankYouClickListener(this@ThankYouActivity2, 2))
        }
    }

    /** The pickup voucher's QR code for [text], drawn as a bitmap. */
    fun createQrCodeBitmap(text: String): Bitmap =
        BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)

    companion object {
        const val QR_SIZE = 480
    }
}
