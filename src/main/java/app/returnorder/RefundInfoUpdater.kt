/*
 * A function object that fills the third return-order screen once the refund data arrives. Its
 * data comes from three places: the ReturnInformation and category given at construction, the
 * presenter's view model (return id, photos, reason text), and the refund argument. It rebuilds
 * one product row per returned item and fills the reason section. It then writes the refund
 * quantity and amounts and shows or hides the tax and caution sections. presenter.releaseLock is
 * the last step, so it runs only after every view is set, and an exception thrown earlier skips
 * it.
 */
package app.returnorder

import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.ReturnOrderDetailBindingBase
import format.ViewUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.ReturnInformation
import co.valmetro.weply.entity.ReturnRefundInformation
import co.valmetro.weply.screen.common.view.ProductView
import co.valmetro.weply.screen.my.orders.return_order.state3.ReturnOrderState3FragmentPresenter

/**
 * Fills the return order screen with the returned items, the reason, the refund amounts and the cautions.
 */
class RefundInfoUpdater(
    private val presenter: ReturnOrderState3FragmentPresenter,
    private val information: ReturnInformation,
    private val category: ReturnInformation.Category,
) : (ReturnRefundInformation) -> Unit {

    override fun invoke(refundInformation: ReturnRefundInformation) {
        // The cast throws if the presenter's fragment view is not a ReturnOrderState3Fragment2.
        val presenterView = presenter.fragment.getFragmentView() as ReturnOrderState3Fragment2
        val viewModel = presenter.viewModel
        val orderNumber = viewModel.returnId
        val currencyType = information.currencyType
        val returnExchangeOrderItem = information.returnExchangeOrderItem
        val isTaxDeductible = information.isTaxDeductible

        (presenterView.getBinding() as ReturnOrderDetailBindingBase).returnItemsView.setOrderNumber(orderNumber)
        val returnItemsView = (presenterView.getBinding() as ReturnOrderDetailBindingBase).returnItemsView
        val itemsBinding = returnItemsView.binding
        // The old rows are cleared first, so calling invoke again replaces the item list and does
        // not add to it.
        itemsBinding.itemsLayout.removeAllViews()
        returnExchangeOrderItem.forEachIndexed { index, item ->
            val productView = ProductView(returnItemsView.context)
            productView.setTaxDeductibleVisible(isTaxDeductible)
            productView.setProductImage(item.orderItem.orderImageUrl, false)
            productView.setName(item.orderItem.saleName)
            val projectName = item.orderItem.podProjectInformation?.projectName
            if (projectName != null) {
                productView.setPodProjectNameVisible(true)
                productView.setPodProjectName(projectName)
            } else {
                productView.setPodProjectNameVisible(false)
            }
            val saleOptionName = item.orderItem.option.saleOptionName
            productView.setOption(item.orderItem.quantity, saleOptionName)
            val totalPrice = item.orderItem.totalPrice
            productView.setPrice(currencyType.formatPrice(totalPrice, true), item.orderItem.isTaxIncluded)
            // Only the first row has no divider: for three items, the rows at index 1 and 2 show
            // one.
            productView.setDividerVisible(index != 0)
            itemsBinding.itemsLayout.addView(
                productView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
            )
        }

        val fragment = presenter.fragment
        // This reads the binding again on every call and does not keep a cached reference.
        fun fragmentBinding(): ReturnOrderDetailBindingBase =
            (fragment.getFragmentView() as ReturnOrderState3Fragment2).getBinding() as ReturnOrderDetailBindingBase

        fragmentBinding().reasonView.setReasonType(category.description)
        // The photo strip is hidden when there are no photos, so an empty gallery is never shown.
        if (viewModel.photos.isEmpty()) {
            fragmentBinding().reasonView.setPhotosVisible(false)
        } else {
            fragmentBinding().reasonView.setPhotosVisible(true)
            fragmentBinding().reasonView.setPhotos(viewModel.photos)
        }
        if (viewModel.reasonDetail.isEmpty()) {
            fragmentBinding().reasonView.setUserCommentVisible(false)
        } else {
            fragmentBinding().reasonView.setUserCommentVisible(true)
            fragmentBinding().reasonView.setUserComment(viewModel.reasonDetail)
        }

        val paymentView = fragmentBinding().returnPaymentView
        // The refund figures use the refund's own currency type, while the item prices above use
        // information.currencyType.
        val refundCurrencyType = refundInformation.currencyType
        val resources = paymentView.context.resources
        val paymentBinding = paymentView.binding
        paymentBinding.quantityTextView.text = paymentView.context.getString(
            R.string.t_amount_canceled_formatter,
            ViewUtils.getQuantityText(resources, refundInformation.refundQuantity),
        )
        paymentBinding.priceTextView.text = refundCurrencyType.formatPrice(refundInformation.refundPrice, true)
        paymentView.setCash(refundInformation.currencyType.formatPrice(refundInformation.refundCash, true))
        paymentView.setTotalPrice(refundInformation.currencyType.formatPrice(refundInformation.refundTotalPrice, true))
        if (refundInformation.isRefundSalesTaxVisible) {
            paymentView.setTaxVisible(true)
            val refundSalesTaxDescription = refundInformation.refundSalesTaxDescription
            // A tax description that is not blank is shown in place of the amount, and null or
            // blank falls back to the formatted tax amount.
            if (refundSalesTaxDescription.isNullOrBlank()) {
                paymentView.setTaxPrice(refundInformation.currencyType.formatPrice(refundInformation.refundSalesTaxAmount, true))
            } else {
                paymentView.setTaxPrice(refundSalesTaxDescription)
            }
        } else {
            paymentView.setTaxVisible(false)
        }

        // The caution section shows only when cautionList has at least one entry.
        if (information.cautionList.isEmpty()) {
            fragmentBinding().precautionLayout.isVisible = false
        } else {
            fragmentBinding().precautionLayout.isVisible = true
            fragmentBinding().cautionDescriptionView.populateDescriptions(information.cautionList)
        }

        // Releases the presenter's lock only after every section above is filled.
        presenter.releaseLock()
    }

}
