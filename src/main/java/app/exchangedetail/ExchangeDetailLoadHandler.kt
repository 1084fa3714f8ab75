/*
 * Renders a loaded exchange order detail on the screen and sends failures to the presenter. The
 * handler is a function object whose index picks the branch. Index 2 takes a
 * ReturnExchangeOrderDetail, stores it on the presenter, then rebuilds the date header, product
 * rows, pick-up card, exchange information card, rejection notice and cancel button before
 * releasing the presenter's lock. Every other index expects a Throwable and passes it to
 * presenter.handleException. ExchangeDetailView calls it with index 2, and ExchangeDialogListener
 * uses index 1 for its cancel request.
 */
package app.exchangedetail

import android.view.View
import android.widget.LinearLayout

import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.ReturnExchangeOrderDetail
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.common.view.CardInformationView
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailPresenter

import app.order.item.OrderItemView
import app.order.item.OrderItemClickListener
import app.databinding.ExchangeDetailBinding
import app.config.AppConfig
import app.util.AppHelper

/**
 * The index is fixed at construction, so one instance always takes the same branch.
 */
class ExchangeDetailLoadHandler(private val presenter: ExchangeDetailPresenter, private val index: Int) :
    (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (index) {
            // Indices 0, 1 and any value other than 2 cast the result to Throwable; passing
            // anything else here throws a ClassCastException.
            0 -> invoke(result as Throwable)
            1 -> invoke(result as Throwable)
            2 -> {
                val exchangeOrderDetail = result as ReturnExchangeOrderDetail
                // The detail is stored first so the click listeners, which check orderDetail, see
                // the new data.
                presenter.orderDetail = exchangeOrderDetail
                // informationLayout is cleared right after this so that a repeated load replaces
                // the pick-up and exchange cards instead of appending a second set.
                val view = presenter.host.getView() as ExchangeDetailView
                val language = AppConfig.language
                (view.getBinding() as ExchangeDetailBinding).informationLayout.removeAllViews()

                val createdAt = exchangeOrderDetail.createdAt
                val orderNumber = exchangeOrderDetail.orderSheetNumber
                // This is the same itemsView binding used for the product list below; its header
                // shows the creation date and the order sheet number.
                val dateItemsView = (view.getBinding() as ExchangeDetailBinding).itemsView
                val dateItemsBinding = dateItemsView.binding
                dateItemsBinding.orderDateTextView.text = AppHelper.convertDate(
                    createdAt,
                    dateItemsView.context.getString(R.string.t_yyyy_mm_dd_hh_mm)
                )
                dateItemsBinding.orderNumberTextView.text =
                    dateItemsView.context.getString(R.string.t_order_number) + " " + orderNumber

                val currencyType = exchangeOrderDetail.currencyType
                val orderItemList = exchangeOrderDetail.orderItemList
                val isTaxDeductible = exchangeOrderDetail.isTaxDeductible
                val itemsView = (view.getBinding() as ExchangeDetailBinding).itemsView
                val itemsBinding = itemsView.binding
                // The product rows are removed before rebuilding, for the same reason
                // informationLayout is cleared.
                itemsBinding.productsLayout.removeAllViews()
                // lastIndex is the position of the last non-BENEFIT entry, the last row drawn.
                val lastIndex = orderItemList.indexOfLast { it.sectionType != OrderItem.SectionType.BENEFIT }
                orderItemList.forEachIndexed { position, orderItem ->
                    when (orderItem.sectionType) {
                        // Benefit 项目不显示在商品列表中
                        OrderItem.SectionType.BENEFIT -> Unit
                        else -> {
                            val orderItemView = OrderItemView(itemsView.context)
                            orderItemView.setOrderStatus(orderItem)
                            // For example, with items [normal, normal, benefit], lastIndex is 1,
                            // so the second row is last and the benefit entry draws nothing.
                            val isLast = position == lastIndex
                            val itemBinding = orderItemView.binding
                            val productView = itemBinding.productView
                            productView.setProductImage(orderItem.orderImageUrl, false)
                            productView.setTaxDeductibleVisible(isTaxDeductible)
                            productView.setName(orderItem.saleName)
                            // The project name row is shown only when podProjectInformation and
                            // its projectName are both non-null.
                            val projectName = orderItem.podProjectInformation?.projectName
                            if (projectName != null) {
                                productView.setPodProjectNameVisible(true)
                                productView.setPodProjectName(projectName)
                            } else {
                                productView.setPodProjectNameVisible(false)
                            }
                            productView.setOption(orderItem.quantity, orderItem.option.saleOptionName)
                            productView.setPrice(
                                currencyType.format(orderItem.totalPrice, true),
                                orderItem.isTaxIncluded
                            )
                            // The product view's own divider is always hidden; the row divider
                            // below is shown instead, on every drawn row except the last.
                            productView.setDividerVisible(false)
                            itemBinding.dividerView.visibility = if (!isLast) View.VISIBLE else View.GONE
                            // Each row gets its own listener holding itemsView and that row's
                            // order item.
                            orderItemView.listener = OrderItemClickListener(itemsView, orderItem)
                            itemsBinding.productsLayout.addView(
                                orderItemView,
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                }

                val userShippingAddress: UserShippingAddress = exchangeOrderDetail.userShippingAddress
                // The full list is checked, benefit entries included, and every item must be
                // payment completed, exchange requested or return requested. For example, one
                // shipped item hides the Change button. An empty list makes all return true, so
                // the button is shown.
                val enabledChangeAddress = exchangeOrderDetail.orderItemList
                    .all {
                        (it.status == OrderItem.Status.PAYMENT_COMPLETED ||
                                it.status == OrderItem.Status.EXCHANGE_REQUESTED ||
                                it.status == OrderItem.Status.RETURN_REQUESTED)
                    }
                val pickUpBinding = view.getBinding() as ExchangeDetailBinding
                val pickUpView = CardInformationView(view.activity.hostContext)
                pickUpView.setTitle(pickUpView.context.getString(R.string.t_pick_up_location_for_exchanges))
                // The Change action is wired only when it is visible; it opens the address picker
                // through ExchangeDetailClickListener type 2.
                pickUpView.setCallToActionVisible(enabledChangeAddress)
                if (enabledChangeAddress) {
                    pickUpView.setCallToAction(
                        view.getString(R.string.t_change),
                        ExchangeDetailClickListener(view, 2)
                    )
                }
                // The order of insertion is the row order: picked up by, optional tax ID, address,
                // phone number.
                val dataList = ArrayList<Pair<String, String>>()

                // 指定收货人
                dataList.add(Pair(pickUpView.context.getString(R.string.t_picked_up_by), userShippingAddress.getName(language)))

                val tin = userShippingAddress.tin
                if (tin != null) {
                    val abbreviation = tin.abbreviation
                    val code = tin.code
                    // The tax ID row is added only when both parts are non-blank; the abbreviation
                    // serves as its label.
                    if (!abbreviation.isNullOrBlank() && !code.isNullOrBlank()) {
                        dataList.add(Pair(abbreviation, code))
                    }
                }

                // 送货地址
                dataList.add(Pair(pickUpView.context.getString(R.string.t_address_information), userShippingAddress.address.formattedText))

                // 电话号码
                dataList.add(Pair(pickUpView.context.getString(R.string.t_phone_number_information), userShippingAddress.phoneNumber.formattedText))

                pickUpView.setInformationList(dataList)
                pickUpView.setDividerVisible(true)
                pickUpBinding.informationLayout.addView(
                    pickUpView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                val requestedTime = exchangeOrderDetail.returnExchangeCreatedAt
                // The exchange card shows its divider only when the operator comment notice
                // follows it.
                val hasOperatorCommentList = !exchangeOrderDetail.operatorCommentList.isEmpty()
                val exchangeBinding = view.getBinding() as ExchangeDetailBinding
                val exchangeInformationView = CardInformationView(view.activity.hostContext)
                exchangeInformationView.setTitle(
                    exchangeInformationView.context.getString(R.string.t_exchange_information)
                )
                val exchangeDataList = ArrayList<Pair<String, String>>()
                // 申请交换日期
                exchangeDataList.add(
                    Pair(exchangeInformationView.context.getString(R.string.t_date_requested_for_exchange),
                        AppHelper.convertDate(requestedTime, view.getString(R.string.t_yyyy_mm_dd_hh_mm))
                    )
                )
                exchangeInformationView.setInformationList(exchangeDataList)
                exchangeInformationView.setDividerVisible(hasOperatorCommentList)
                exchangeBinding.informationLayout.addView(
                    exchangeInformationView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                // Operator comments appear in the rejection view only when the list is non-empty.
                // The cancel button below uses INVISIBLE rather than GONE, so it keeps its space
                // when cancelling is unavailable.
                if (exchangeOrderDetail.operatorCommentList.isEmpty()) {
                    (view.getBinding() as ExchangeDetailBinding).exchangeRejectView.visibility = View.GONE
                } else {
                    (view.getBinding() as ExchangeDetailBinding).exchangeRejectView.visibility = View.VISIBLE
                    (view.getBinding() as ExchangeDetailBinding).exchangeRejectView
                        .setDescription(exchangeOrderDetail.operatorCommentList)
                }

                (view.getBinding() as ExchangeDetailBinding).cancelTextView.visibility =
                    if (!exchangeOrderDetail.isAvailableCancel) View.INVISIBLE else View.VISIBLE

                // The lock is released only here, after a successful render of the whole screen.
                presenter.releaseLock()
            }
            else -> invoke(result as Throwable)
        }
        // Unit is returned for every index; callers get no result value.
        return Unit
    }

    /**
     * All three branches make the same call, so the index does not change how errors are handled.
     */
    fun invoke(e: Throwable) {
        when (index) {
            0 -> presenter.handleException(e)
            1 -> presenter.handleException(e)
            else -> presenter.handleException(e)
        }
    }
}
