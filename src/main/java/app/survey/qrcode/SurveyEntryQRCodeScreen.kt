/*
 * Sets up the survey QR code screen: binds its layout and wires back and confirm to
 * SurveyQRCodeClickListener with kinds 0 and 1.
 */
package app.survey.qrcode

import android.content.Context
import android.view.View
import co.valmetro.weply.R
import app.common.BaseActivityView
import app.databinding.ActivitySurveyEntryQrcodeDataBinding
import app.base.BaseActivity2

class SurveyEntryQRCodeScreen(
    activity: BaseActivity2,
) : BaseActivityView(activity), SurveyEntryView {

    override fun onCreate(context: Context) {
        bindView(R.layout.activity_survey_entry_qrcode_data)
        val viewBinding = binding as ActivitySurveyEntryQrcodeDataBinding
        viewBinding.toolbarView.setOnBackClickListener(SurveyQRCodeClickListener(this, 0))
        // Confirm stays invisible until the result handler shows the loaded QR code and sets its
        // label.
        viewBinding.confirmTextView.visibility = View.INVISIBLE
        viewBinding.confirmTextView.setOnClickListener(SurveyQRCodeClickListener(this, 1))
    }
}
