package thankyou

import android.content.Context
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.OrderCompleteBindingBase
import co.valmetro.weply.R

class ThankYouActivity2(activity: BaseActivity2) : ActivityDialogHelper(activity), ThankYouContract {

    override fun initViews(context: Context) {
        inflateContent(R.layout.activity_thank_you_data)

        (getBinding() as OrderCompleteBindingBase).apply {
            // Action codes must match ThankYouClickListener: 0 back, 1 pickup schedule, 2 back
            // plus an order detail event.
            toolbar.setOnBackClickListener(ThankYouClickListener(this@ThankYouActivity2, 0))
            orderCompleteView.setListener(AppPackage(this@ThankYouActivity2))
            shopButton.setOnClickListener(ThankYouClickListener(this@ThankYouActivity2, 1))
            secondaryButton.setOnClickListener(ThankYouClickListener(this@ThankYouActivity2, 2))
        }
    }

}
