/*
 * Fills the return-detail screen from a loaded order detail, or routes an error to the presenter.
 * Each instance is a one-argument function whose branch is fixed by caseIndex. Case 2 treats the
 * argument as a ReturnExchangeOrderDetail and stores it on the presenter. It then rebuilds the
 * order header, item rows, pick-up card, operator-comment panel and cancel link through the
 * activity delegate's binding, and releases the presenter's lock. Every other case casts the
 * argument to Throwable and hands it to presenter.handleException.
 * ReturnDetailActivityDelegate.loadDetail runs it directly, and the cancel request uses it as its
 * error path.
 */
package app.returndetail.internal

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.ReturnExchangeOrderDetail
import co.valmetro.weply.screen.common.view.CardInformationView
import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailPresenter
import app.config.AppConfig as LanguageConfig
import app.databinding.ReturnDetailBinding
import util.DateFormatter
import returnitem.ReturnItemClickListener
import returnitem.ReturnItemView

/**
 * caseIndex alone picks the branch in invoke. Only 2 renders, so passing a detail with any other
 * index fails at the Throwable cast.
 */
class OrderDetailLoader(
    val presenter: ReturnDetailPresenter,
    val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Cases 0, 1 and the else branch all resolve to the Throwable overload below, which
            // the compiler picks because of the cast.
            0 -> invoke(p1 as Throwable)
            1 -> invoke(p1 as Throwable)
            2 -> {
                val detail = p1 as ReturnExchangeOrderDetail
                // Stored before any view work because the cancel and address-change click handlers
                // return early while orderDetail is null.
                presenter.orderDetail = detail
                // view() is cast to the interface and then to the delegate, so the presenter's
                // view must be a ReturnDetailActivityDelegate for this branch to run.
                val view = presenter.host.view() as ReturnDetailView
                val language = LanguageConfig.evleraLanguage
                // The pick-up card container is cleared next because this branch adds a new card
                // on every call, and repeated loads would otherwise stack cards.
                val delegate = view as ReturnDetailActivityDelegate

                // Clear the pick-up location card container
                (delegate.requireBinding() as ReturnDetailBinding).informationLayout.removeAllViews()

                // Order date and order sheet number
                val orderSheetInfoView = (delegate.requireBinding() as ReturnDetailBinding).returnDetailItemsView
                val createdAt = detail.createdAt
                val orderSheetNumber = detail.orderSheetNumber
                val orderSheetInfoBinding = orderSheetInfoView.binding
                val datePattern = orderSheetInfoView.context.getString(R.string.t_yyyy_mm_dd_hh_mm)
                orderSheetInfoBinding.orderDateTextView.text = DateFormatter.format(createdAt, datePattern, null)
                orderSheetInfoBinding.orderNumberTextView.text = orderSheetInfoView.context.getString(R.string.t_order_number) + " " + orderSheetNumber

                // Order items, benefit items are skipped
                val currencyType = detail.currencyType
                val orderItemList = detail.orderItemList
                val taxDeductibleVisible = detail.isTaxDeductible
                // itemsView is the same returnDetailItemsView used above for the header.
                val itemsView = (delegate.requireBinding() as ReturnDetailBinding).returnDetailItemsView
                val itemsBinding = itemsView.binding
                // Emptied so that a reload replaces the item rows instead of appending a second
                // set.
                itemsBinding.productsLayout.removeAllViews()
                // Index in the full list of the last item that is not a benefit item, so the
                // last shown item hides its divider.
                val lastIndex = orderItemList.indexOfLast { it.sectionType != OrderItem.SectionType.BENEFIT }
                // Example: for sections [normal, normal, BENEFIT], lastIndex is 1, so index 0
                // shows its divider and index 1 hides it. If every item is BENEFIT, lastIndex is
                // -1 and no row is added.
                orderItemList.forEachIndexed { index, item ->
                    when (item.sectionType) {
                        // Benefit items add no row but keep their place in the index count, which
                        // is why lastIndex is searched over the full list.
                        OrderItem.SectionType.BENEFIT -> {}
                        else -> {
                            val itemView = ReturnItemView(itemsView.context)
                            itemView.setOrderStatus(item)
                            val isLast = index == lastIndex
                            val productView = itemView.binding.productView
                            productView.setProductImage(item.orderImageUrl, false)
                            productView.setTaxDeductibleVisible(taxDeductibleVisible)
                            productView.setName(item.saleName)
                            // The project-name row shows only when both podProjectInformation and
                            // its projectName are non-null. Otherwise the elvis branch hides it.
                            item.podProjectInformation?.projectName?.let { projectName ->
                                productView.setPodProjectNameVisible(true)
                                productView.setPodProjectName(projectName)
                            } ?: productView.setPodProjectNameVisible(false)
                            val saleOptionName = item.option.saleOptionName
                            productView.setOption(item.quantity, saleOptionName)
                            // The price text comes from the order-level currency type, so every
                            // row is formatted in the same currency.
                            productView.setPrice(currencyType.format(item.totalPrice, true), item.isTaxIncluded)
                            // The product view's own divider is always hidden. Rows are separated
                            // only by the item view's dividerView, set on the next line.
                            productView.setDividerVisible(false)
                            itemView.binding.dividerView.visibility = if (!isLast) View.VISIBLE else View.GONE
                            // Each row gets its own listener, bound to its item and the shared
                            // itemsView.
                            itemView.listener = ReturnItemClickListener(itemsView, item)
                            itemsBinding.productsLayout.addView(itemView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        }
                    }
                }

                // Pick-up location card; the address can be changed only while every item is still in a requested state
                val userShippingAddress = detail.userShippingAddress
                // all returns true for an empty list, so an order with no items still offers the
                // change action. Any item whose status is outside these three hides it.
                val availableSelect = detail.orderItemList.all {
                    (it).status == OrderItem.Status.PAYMENT_COMPLETED ||
                            (it).status == OrderItem.Status.EXCHANGE_REQUESTED ||
                            (it).status == OrderItem.Status.RETURN_REQUESTED
                }

                // The card's divider shows only when the operator-comment panel below it will be
                // visible, because both depend on the same emptiness check.
                val dividerVisible = detail.operatorCommentList.isNotEmpty()
                val shippingAddressDetailView = (delegate.requireBinding() as ReturnDetailBinding).informationLayout

                val informationView = CardInformationView(delegate.activity.hostContext)
                informationView.setTitle(informationView.context.getString(R.string.t_pick_up_location_for_returns))
                informationView.setCallToActionVisible(availableSelect)
                if (availableSelect) {
                    // Case 2 of ReturnDetailClickListener opens the address picker. The listener
                    // is attached only when the action is visible.
                    informationView.setCallToAction(delegate.getString(R.string.t_change), ReturnDetailClickListener(delegate, 2))
                }
                informationView.setInformationList(mutableListOf<Pair<String, String>>().apply {
                    add(Pair(informationView.context.getString(R.string.t_picked_up_by), userShippingAddress.getName(language)))
                    // The tax-id row uses the abbreviation as its label. It is added only when
                    // both abbreviation and code are non-null and non-blank, otherwise the card
                    // has three rows: name, address and phone.
                    userShippingAddress.tin?.let { tin ->
                        val abbreviation = tin.abbreviation
                        val code = tin.code
                        if (abbreviation != null && abbreviation.isNotBlank() && code != null && code.isNotBlank()) {
                            add(Pair(abbreviation, code))
                        }
                    }
                    add(Pair(informationView.context.getString(R.string.t_address_information), userShippingAddress.address.formattedText))
                    add(Pair(informationView.context.getString(R.string.t_phone_number_information), userShippingAddress.phoneNumber.formattedText))
                })
                informationView.setDividerVisible(dividerVisible)
                shippingAddressDetailView.addView(informationView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                // Operator comments on a rejected return
                (delegate.requireBinding() as ReturnDetailBinding).returnRejectView.also {
                    if (detail.operatorCommentList.isEmpty()) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                        (delegate.requireBinding() as ReturnDetailBinding).returnRejectView.setDescription(detail.operatorCommentList)
                    }
                }

                (delegate.requireBinding() as ReturnDetailBinding).cancelTextView.visibility = if (detail.isAvailableCancel) View.VISIBLE else View.INVISIBLE

                // The cancel link above uses INVISIBLE rather than GONE, so its space stays
                // reserved when cancelling is unavailable. The presenter's lock is released only
                // after every view has been rebuilt.
                presenter.releaseLock()
            }
            else -> invoke(p1 as Throwable)
        }
    }

    /**
     * Shared error path for every case except 2.
     */
    fun invoke(throwable: Throwable) {
        presenter.handleException(throwable)
    }
}
