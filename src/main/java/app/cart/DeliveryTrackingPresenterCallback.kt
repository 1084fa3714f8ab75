/*
 * Fills the delivery tracking screen from a loaded Tracking when constructed with type 0, and
 * reports a load error for the Throwable otherwise. The type 0 path stores the tracking URL on the
 * presenter for DeliveryTrackingClickListener to open. It then binds the status, courier, invoice
 * number, shipping cost and delivery estimate, and finally releases the presenter's lock.
 */
package app.cart

import android.view.View
import app.databinding.DeliveryTrackingBinding as ActivityDeliveryTrackingDataBinding
import app.util.AppHelper
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Tracking
import co.valmetro.weply.screen.my.orders.tracking.DeliveryTrackingPresenter

/**
 * 0: tracking loaded, otherwise: loading failed.
 */
class DeliveryTrackingPresenterCallback(
    private val presenter: DeliveryTrackingPresenter,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val tracking = result as Tracking
                presenter.trackingNumber = tracking.trackingUrl
                val view = presenter.host.view() as DeliveryTrackingView
                val binding = view.binding as ActivityDeliveryTrackingDataBinding
                tracking.run {
                    binding.deliveryTrackingView.setDeliveryStatus(this.trackingStatus)
                    binding.shippingCompanyTextView.text = this.courierName
                    // A blank tracking number hides the tracking link and shows the
                    // to-be-confirmed text. When a number is present, the link is shown only if
                    // trackingUrl is neither null nor blank.
                    if (this.trackingNumber.isBlank()) {
                        binding.trackingOfDeliveryTextView.visibility = View.GONE
                        binding.invoiceNumberTextView.text = view.getString(R.string.t_to_be_confirmed)
                    } else {
                        binding.trackingOfDeliveryTextView.visibility =
                            if (this.trackingUrl.isNullOrBlank()) View.GONE else View.VISIBLE
                        binding.invoiceNumberTextView.text = this.trackingNumber
                    }

                    // Free shipping shows the free label in place of a formatted cost. Otherwise
                    // shippingCost is formatted with the currency type's symbol.
                    if (this.freeShipping) {
                        binding.shippingCostTextView.text = view.getString(R.string.t_free)
                    } else {
                        binding.shippingCostTextView.text =
                            this.currencyType.symbolSurroundedByCurrency(this.shippingCost, true)
                    }

                    // A completed delivery shows the delivered label and deliveryCompletedDate
                    // formatted with the t_yyyy_mm_dd pattern string. Every other status shows the
                    // estimated shipping label with deliveryTimeInfo as given.
                    if (this.trackingStatus == Tracking.Status.COMPLETED) {
                        binding.deliveryEstimateTextView.text = view.getString(R.string.t_date_delivered)
                        binding.deliveryEstimateDescriptionTextView.text = AppHelper.convertDate(
                            this.deliveryCompletedDate,
                            view.getString(R.string.t_yyyy_mm_dd)
                        )
                    } else {
                        binding.deliveryEstimateTextView.text =
                            view.getString(R.string.t_estimated_shipping_time)
                        binding.deliveryEstimateDescriptionTextView.text = this.deliveryTimeInfo
                    }
                }
                // The lock is released only after every field has been bound.
                presenter.releaseLock()
            }
            else -> {
                BaseExceptionPresenter.showLoadError(presenter, result as Throwable)
            }
        }
    }
}
