/*
 * Builds the product rows for a completed order inside productsLayout. setOrderItemList clears the
 * old rows first. A membership order then gets one ProductMembershipView built from its first
 * item. Any other order gets one row per item by section type: ProductView for normal, package,
 * pickup and ticket items, ProductGiftView for benefit items, and nothing for membership items.
 * Prices are formatted with the order's currencyType, and preOrderLayout stays hidden.
 */
package co.valmetro.weply.screen.shop.thankyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.PreOrderBaseBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderDetail
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.screen.common.view.ProductGiftView
import co.valmetro.weply.screen.common.view.ProductView
import app.artist.shop.ProductMembershipView

class OrderProductsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val _binding: PreOrderBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_thankyou_order_products_data, this, true)

    init {
        // Hidden at construction and never shown again in this view.
        _binding!!.preOrderLayout.visibility = View.GONE
    }


    fun setOrderItemList(orderDetail: OrderDetail) {
        val currencyType = orderDetail.currencyType
        val orderItemList = orderDetail.orderItemList
        val isTaxDeductibleOrder = orderDetail.isTaxDeductible
        val isMembershipOrder: Boolean = orderDetail.isMembership


        // Clearing first makes a repeated call replace the rows rather than add to them.
        _binding!!.productsLayout.removeAllViews()
        _binding!!.productsLayout.run {
            when (isMembershipOrder) {
                true -> {
                    // Because run is inline, this return leaves setOrderItemList itself, so an
                    // empty membership order leaves the layout empty.
                    if (orderItemList.isEmpty()) return
                    val membershipItem = orderItemList[0]
                    if (orderItemList.size > 1){
                        orderItemList[1]
                    }

                    ProductMembershipView(context)
                            .apply {
                                setImage(membershipItem.orderImageUrl)
                                setName(membershipItem.saleName)
                                // Uses the item's salePrice, while ordinary rows use totalPrice.
                                setPrice(currencyType.formatPrice(membershipItem.salePrice, true), membershipItem.isTaxIncluded)
                                // bindPeriod runs only when membershipInformation is non-null;
                                // otherwise it is not called.
                                orderDetail.membershipInformation?.let {
                                    bindPeriod(startedAt = it.startedAt, endedAt = it.endedAt, welcomeKit = it.additionalGiftTitle)
                                }
                                setMembershipGuideVisible(true)
                            }.also {
                                addView(it, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                            }
                }
                else -> {
                    // idx counts every item, including benefit and membership items. If item 0 is
                    // a BENEFIT, the first ProductView, at idx 1, still gets a divider.
                    orderItemList.forEachIndexed { idx, orderItem: OrderItem ->
                        when (orderItem.sectionType) {
                            OrderItem.SectionType.NORMAL, OrderItem.SectionType.PACKAGE, OrderItem.SectionType.ON_SITE_PICKUP, OrderItem.SectionType.DIGITAL_TICKET -> {
                                ProductView(context)
                                        .apply {
                                            setTaxDeductibleVisible(isTaxDeductibleOrder)
                                            setProductImage(orderItem.orderImageUrl, false)
                                            setName(orderItem.saleName)
                                            // The project name shows only when both
                                            // podProjectInformation and projectName are non-null.
                                            // A null projectName makes the outer let return null,
                                            // so the elvis branch hides the name.
                                            orderItem.podProjectInformation?.let { podProjectInformation ->
                                                podProjectInformation.projectName?.let { projectName ->
                                                    setPodProjectNameVisible(true)
                                                    setPodProjectName(projectName)
                                                }
                                            } ?: setPodProjectNameVisible(false)
                                            setOption(quantity = orderItem.quantity, name = orderItem.option.saleOptionName)
                                            setPrice(currencyType.formatPrice(orderItem.totalPrice, true), orderItem.isTaxIncluded)
                                            setDividerVisible(idx != 0)
                                        }.also {
                                            addView(it, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                                        }
                            }
                            OrderItem.SectionType.BENEFIT -> {
                                ProductGiftView(context)
                                        .apply {
                                            setImage(orderItem.orderImageUrl)
                                            setName(orderItem.saleName)
                                        }.also {
                                            addView(it, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                                        }
                            }
                            // A membership item inside a non-membership order adds no row.
                            OrderItem.SectionType.MEMBERSHIP -> Unit
                        }
                    }

                }
            }
        }
    }
}
