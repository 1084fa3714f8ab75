/*
 * Fills the tracking screen from a loaded Tracking result and sends loading failures to the shared
 * exception handling. The success handler first stores the tracking URL on the presenter, where
 * the click listener reads it before opening a browser. It then writes the status, an optional
 * return pickup card, the courier, the tracking number, the shipping cost and a date into the
 * bound views, and finally releases the presenter's lock.
 */
package dradetix

import android.view.View
import android.widget.LinearLayout
import app.config.AppConfig
import app.databinding.ReturnDeliveryTrackingBinding
import app.util.AppHelper
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Tracking
import co.valmetro.weply.screen.common.view.CardInformationView
import co.valmetro.weply.screen.my.return_exchange.tracking.return_.ReturnDeliveryTrackingPresenter

class TrackingResultHandler(
    private val presenter: ReturnDeliveryTrackingPresenter
) : (Tracking) -> Unit {

    override fun invoke(tracking: Tracking) {
        // The presenter's trackingNumber field receives the URL, not the number, and the click
        // listener opens this value, so a null URL leaves the link doing nothing.
        presenter.trackingNumber = tracking.trackingUrl
        // Assumes the presenter's activity is bound to this screen's view class; any other bound
        // view makes the cast throw ClassCastException.
        val view = presenter.activity.bindingView as ReturnDeliveryTrackingActivity2
        // Read once, so every localized name on the card uses the same language.
        val currentLanguage = AppConfig.language
        with(view.binding as ReturnDeliveryTrackingBinding) {
            deliveryStatusView.setDeliveryStatus(tracking.trackingStatus)
            // The pickup card is added only when a return address exists. Each invocation adds
            // another card to the container, so invoking twice shows two cards.
            tracking.returnShippingAddress?.let { returnShippingAddress ->
                informationContainer.addView(
                    CardInformationView(view.activity.hostContext).apply {
                        setTitle(context.getString(R.string.t_pick_up_location_for_returns))

                        setInformationList(
                            mutableListOf<Pair<String, String?>>().apply {
                                add(
                                    Pair(
                                        context.getString(R.string.t_picked_up_by),
                                        returnShippingAddress.getName(currentLanguage)
                                    )
                                )

                                with(returnShippingAddress.tin) {
                                    val abbreviation = this?.abbreviation
                                    val code = this?.code

                                    // The tax id row appears only when both abbreviation and code
                                    // are non-blank; a null tin, or an empty code, skips the row.
                                    if (!abbreviation.isNullOrBlank() && !code.isNullOrBlank()) {
                                        add(Pair(abbreviation, code))
                                    }
                                }

                                add(
                                    Pair(
                                        context.getString(R.string.t_address_information),
                                        returnShippingAddress.address.formattedText
                                    )
                                )
                                add(
                                    Pair(
                                        context.getString(R.string.t_phone_number_information),
                                        returnShippingAddress.phoneNumber.formattedText
                                    )
                                )
                            }
                        )
                    },
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            courierNameView.text = tracking.courierName

            // A blank tracking number hides the tracking link and shows a to-be-confirmed
            // placeholder, whatever the URL holds.
            if (tracking.trackingNumber.isBlank()) {
                trackingOfDeliveryTextView.visibility = View.GONE
                trackingNumberView.text = view.getText(R.string.t_to_be_confirmed)
            } else {
                // With a number present, the link shows only if the URL is also non-blank.
                trackingOfDeliveryTextView.visibility =
                    if (!tracking.trackingUrl.isNullOrBlank()) View.VISIBLE else View.GONE
                trackingNumberView.text = tracking.trackingNumber
            }

            // Free shipping shows a label instead of the formatted cost, so shippingCost is
            // ignored in that case.
            shippingCostView.text = if (tracking.freeShipping) {
                view.getText(R.string.t_free)
            } else {
                tracking.currencyType.format(tracking.shippingCost, true)
            }

            // A completed delivery shows its completion date formatted by the pattern string. Any
            // other status shows the estimated time text as given.
            if (tracking.trackingStatus == Tracking.Status.COMPLETED) {
                dateLabelView.text = view.getText(R.string.t_date_delivered)
                dateValueView.text = AppHelper.instance.convertDate(
                    tracking.deliveryCompletedDate,
                    view.getText(R.string.t_yyyy_mm_dd)
                )
            } else {
                dateLabelView.text = view.getText(R.string.t_estimated_shipping_time)
                dateValueView.text = tracking.deliveryTimeInfo
            }
        }
        // Reached only after every view is filled. The error handler below does not call
        // releaseLock directly.
        presenter.releaseLock()
    }
}

/**
 * Forwards any loading failure to the shared exception handling, together with the presenter.
 */
class TrackingErrorHandler(
    private val presenter: ReturnDeliveryTrackingPresenter
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        BaseExceptionPresenter.handleError(presenter, e)
    }
}
