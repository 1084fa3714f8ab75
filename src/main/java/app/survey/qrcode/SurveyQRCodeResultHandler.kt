/*
 * Receives the results of the survey QR code screen's calls and applies them to its presenter and
 * view. A reward result is wrapped as a parcel and returned to the caller before the screen
 * closes, and failures go to exception handling. A loaded QR code is stored on the presenter,
 * which lets confirm taps act. Its image, texts and confirm label are drawn before the lock is
 * released.
 */
package app.survey.qrcode

import android.content.Intent
import android.view.View
import app.config.AppConfig
import app.databinding.ActivitySurveyEntryQrcodeDataBinding
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.RewardResult
import co.valmetro.weply.entity.SurveyQRCode
import co.valmetro.weply.entity.parcel.RewardResultParcel
import co.valmetro.weply.screen.my.mynx.surveyentryqrcode.SurveyEntryQRCodePresenter
import java.math.BigDecimal
import co.valmetro.weply.R

/**
 * Callbacks of the survey QR code screen; [kind] 0 and 2 handle a reward result, 1 and 3 a reward failure,
 * 4 the loaded QR code and any other value a failure to load it.
 */
class SurveyQRCodeResultHandler(
    private val presenter: SurveyEntryQRCodePresenter,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 2 run the same steps; they differ only in which click branch
                // subscribed them.
                val rewardResult = p1 as RewardResult
                val intent = Intent().putExtra("rewardResult", RewardResultParcel(rewardResult))
                presenter.setResultIntent(intent)
                presenter.finishActivity()
            }

            1 -> {
                val exception = p1 as Throwable
                presenter.handleException(exception)
            }

            2 -> {
                val rewardResult = p1 as RewardResult
                val intent = Intent().putExtra("rewardResult", RewardResultParcel(rewardResult))
                presenter.setResultIntent(intent)
                presenter.finishActivity()
            }

            3 -> {
                val exception = p1 as Throwable
                presenter.handleException(exception)
            }

            4 -> {
                val qrCode = p1 as SurveyQRCode
                // Storing the code first lets SurveyQRCodeClickListener act on confirm taps.
                presenter.qrCode = qrCode
                (presenter.activity.bindingView as SurveyEntryQRCodeScreen).run {
                    val currencyType = AppConfig.currencyType
                    val context = activity.hostContext
                    // Glide loads the image into the survey image view asynchronously, using the
                    // host context.
                    com.bumptech.glide.Glide.with(context).load(qrCode.mainImageUrl)
                        .into((binding as ActivitySurveyEntryQrcodeDataBinding).surveyImageView)

                    val viewBinding = binding as ActivitySurveyEntryQrcodeDataBinding
                    viewBinding.titleTextView.text = qrCode.title
                    viewBinding.descriptionTextView.text = qrCode.description

                    viewBinding.confirmTextView.visibility = View.VISIBLE
                    // The label depends on the mission and the cash amount. For example, a NONE
                    // code with earned cash 100 shows the cash formatter with the amount formatted
                    // by the configured currency, while one with zero cash shows the no-cash text.
                    viewBinding.confirmTextView.text = when (qrCode.userMission) {
                        SurveyQRCode.MISSION.NONE -> {
                            if (qrCode.earnedCash > BigDecimal.ZERO) {
                                getFormattedText(
                                    R.string.t_earn_formatter_cash,
                                    currencyType.format(qrCode.earnedCash, true),
                                )
                            } else {
                                getText(R.string.t_surveyentryqrcode_confirm_no_cash_no_survey)
                            }
                        }

                        SurveyQRCode.MISSION.SURVEY -> {
                            // The survey branch follows the same rule. Because > on BigDecimal
                            // uses compareTo, 0.00 counts as zero, so only strictly positive cash
                            // picks the formatted label.
                            if (qrCode.earnedCash > BigDecimal.ZERO) {
                                getFormattedText(
                                    R.string.t_participate_in_the_survey_and_earn_formatter_cash,
                                    currencyType.format(qrCode.earnedCash, true),
                                )
                            } else {
                                getText(R.string.t_surveyentryqrcode_confirm_no_cash_survey)
                            }
                        }
                    }

                    // Additional info that is blank, including one made only of spaces, hides the
                    // view with GONE so it takes no space.
                    if (qrCode.additionalInfo.isBlank()) {
                        viewBinding.surveyDescriptionTextView.visibility = View.GONE
                    } else {
                        viewBinding.surveyDescriptionTextView.visibility = View.VISIBLE
                        viewBinding.surveyDescriptionTextView.text = qrCode.additionalInfo
                    }
                }
                // The lock is released only after the view is filled, so confirm taps go through
                // once the screen is ready.
                presenter.releaseLock()
            }

            else -> {
                var exception = p1 as Throwable
                // Load failures go to the shared load exception handling, not the presenter's own
                // handleException used for reward failures.
                BaseExceptionPresenter.handleLoadException(presenter, exception)
            }
        }
    }
}
