/*
 * A callback used as a Function1 whose type picks one of two jobs. Type 0 receives the loaded
 * SaleDetail and, when the sale has options, rebuilds the view model's option counters from its
 * order-limit type. It then formats an order-limit notice and shows or hides it, and refills the
 * option list adapter. When the user is logged in and the option is available, it also pre-selects
 * the first entry. Last, it sets up the add-to-cart and buy-now buttons. Any other type receives a
 * Boolean. True picks either the option list or the count list and opens a dialog; false pauses
 * the view.
 */
package shop.detail.option

import android.view.View
import app.databinding.ShopDetailOptionBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.OptionCount
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter
import app.cart.actions.FocusMarginListener as DialogHelperCallback
import shop.detail.callbacks.ShopDetailViewModel

/**
 * Type 0 expects a SaleDetail or null; any other type expects a non-null Boolean, otherwise the
 * cast below throws.
 */
class OptionListFunction(
    private val presenter: ShopDetailOptionFragmentPresenter,
    private val type: Int
): Function1<Any?, Any> {
    override fun invoke(obj: Any?) : Any {
        when(type) {
            0 -> {
                // A null sale detail or an empty optionList leaves the screen untouched.
                val it = obj as SaleDetail?
                if (it != null) {
                    if (it.optionList.isNotEmpty()) {
                        val viewModel = presenter.viewModel
                        val orderLimitType = it.orderLimitType
                        val orderLimitedPerUser = it.isOrderLimitedPerUser
                        val goodsOrderLimit = it.goodsOrderLimit
                        val optionList = it.optionList
                        // GOODS gives every option the goods-wide limit, and OPTION gives each
                        // option its own. With UNLIMITED the plus button is enabled unless the
                        // option is sold out, and minus starts disabled. As an assigned
                        // expression, this when must cover every Type value.
                        viewModel.optionCounts = when (orderLimitType) {
                            SaleDetail.OrderLimit.Type.GOODS -> optionList.map { info ->
                                ShopDetailViewModel.createOptionCount(orderLimitedPerUser, info, goodsOrderLimit)
                            }
                            SaleDetail.OrderLimit.Type.OPTION -> optionList.map { info ->
                                ShopDetailViewModel.createOptionCount(orderLimitedPerUser, info, info.orderLimit)
                            }
                            SaleDetail.OrderLimit.Type.UNLIMITED -> optionList.map { info ->
                                OptionCount(info).apply {
                                    plusEnabled = !info.isSoldOut
                                    minusEnabled = false
                                }
                            }
                        }
                        // Only the limit that drives the notice text. For OPTION it takes the
                        // first option's limit, so the notice reflects optionList[0] even if other
                        // options carry different limits; UNLIMITED yields null.
                        val orderLimit2: SaleDetail.OrderLimit? = when (it.orderLimitType) {
                            SaleDetail.OrderLimit.Type.GOODS -> it.goodsOrderLimit
                            SaleDetail.OrderLimit.Type.OPTION -> it.optionList.firstOrNull()?.orderLimit
                            else -> null
                        }
                        // Both min and max above zero give the range string with (min, max). Only
                        // max gives the up-to string with a pluralised item count, only min gives
                        // the minimum string, and neither gives null. For example, GOODS per-user
                        // with min 2 and max 5 formats
                        // t_you_can_only_purchase_formatter_products_per_account with 2 and 5. Not
                        // per-user with min 0 and max 3 formats t_you_can_order_up_to_formatter
                        // with item_counts for 3.
                        val format2 = when (it.orderLimitType) {
                            SaleDetail.OrderLimit.Type.GOODS -> if (orderLimit2 != null) {
                                // Per-user limits use the "per account" or "each member" wording;
                                // otherwise the plain wording is used.
                                if (it.isOrderLimitedPerUser) {
                                    if (orderLimit2.minOrderQuantity > 0 && orderLimit2.maxOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_you_can_only_purchase_formatter_products_per_account,
                                            orderLimit2.minOrderQuantity,
                                            orderLimit2.maxOrderQuantity
                                        )
                                    } else if (orderLimit2.maxOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_each_member_can_order_up_to_formatter,
                                            presenter.getPluralString(
                                                R.plurals.item_counts,
                                                orderLimit2.maxOrderQuantity
                                            )
                                        )
                                    } else if (orderLimit2.minOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_you_can_purchase_from_at_least_formatter_products_per_account,
                                            orderLimit2.minOrderQuantity
                                        )
                                    } else {
                                        null
                                    }
                                } else {
                                    if (orderLimit2.minOrderQuantity > 0 && orderLimit2.maxOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_you_can_only_purchase_formatter_products,
                                            orderLimit2.minOrderQuantity,
                                            orderLimit2.maxOrderQuantity
                                        )
                                    } else if (orderLimit2.maxOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_you_can_order_up_to_formatter,
                                            presenter.getPluralString(
                                                R.plurals.item_counts,
                                                orderLimit2.maxOrderQuantity
                                            )
                                        )
                                    } else if (orderLimit2.minOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_minimum_order_quantity_is_formatter,
                                            orderLimit2.minOrderQuantity
                                        )
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                            // Mirrors the GOODS branch with option-worded strings, using the first
                            // option's limit.
                            SaleDetail.OrderLimit.Type.OPTION -> if (orderLimit2 != null) {
                                if (it.isOrderLimitedPerUser) {
                                    if (orderLimit2.minOrderQuantity > 0 && orderLimit2.maxOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_you_can_only_purchase_formatter_options_per_account,
                                            orderLimit2.minOrderQuantity,
                                            orderLimit2.maxOrderQuantity
                                        )
                                    } else if (orderLimit2.maxOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_each_member_can_order_up_to_formatter_for_each_option,
                                            presenter.getPluralString(
                                                R.plurals.item_counts,
                                                orderLimit2.maxOrderQuantity
                                            )
                                        )
                                    } else if (orderLimit2.minOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_you_can_purchase_from_at_least_formatter_options_per_account,
                                            orderLimit2.minOrderQuantity
                                        )
                                    } else {
                                        null
                                    }
                                } else {
                                    if (orderLimit2.minOrderQuantity > 0 && orderLimit2.maxOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_you_can_only_purchase_formatter_options,
                                            orderLimit2.minOrderQuantity,
                                            orderLimit2.maxOrderQuantity
                                        )
                                    } else if (orderLimit2.maxOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_you_can_order_up_to_formatter_per_option,
                                            presenter.getPluralString(
                                                R.plurals.item_counts,
                                                orderLimit2.maxOrderQuantity
                                            )
                                        )
                                    } else if (orderLimit2.minOrderQuantity > 0) {
                                        presenter.getFormattedString(
                                            R.string.t_minimum_order_quantity_per_option_is_formatter,
                                            orderLimit2.minOrderQuantity
                                        )
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                            else -> null
                        }
                        // Membership sections never show the notice, and a null or blank notice
                        // hides it; GONE also removes it from the layout.
                        if (it.sectionType != OrderItem.SectionType.MEMBERSHIP
                            && format2 != null
                            && !format2.isBlank()
                        ) {
                            ((presenter.fragment.fragmentView as ShopDetailOptionView2).binding as ShopDetailOptionBinding).orderLimitBackgroundTextView.setVisibility(
                                View.VISIBLE
                            )
                            ((presenter.fragment.fragmentView as ShopDetailOptionView2).binding as ShopDetailOptionBinding).orderLimitBackgroundTextView.setText(
                                format2
                            )
                        } else {
                            ((presenter.fragment.fragmentView as ShopDetailOptionView2).binding as ShopDetailOptionBinding).orderLimitBackgroundTextView.setVisibility(
                                View.GONE
                            )
                        }
                        // The adapter's list is replaced wholesale and fully redrawn, so no
                        // earlier entries survive a reload.
                        val optionAdapter = (presenter.fragment.fragmentView as ShopDetailOptionView2).optionCountAdapter
                        val optionCountList = presenter.viewModel.buildOptionList()
                        optionAdapter.items.clear()
                        optionAdapter.items.addAll(optionCountList)
                        optionAdapter.notifyDataSetChanged()
                        // When logged in and the option is available, the option selector is
                        // hidden and the first entry of a freshly built list is selected straight
                        // away.
                        if (presenter.isLoggedIn && !presenter.isOptionUnavailable(it)) {
                            ((presenter.fragment.fragmentView as ShopDetailOptionView2).binding as ShopDetailOptionBinding).selectOptionLayout.setVisibility(
                                View.GONE
                            )
                            presenter.selectOption(presenter.viewModel.buildOptionList()[0], true)
                        }
                        ((presenter.fragment.fragmentView as ShopDetailOptionView2).binding as ShopDetailOptionBinding).addToCartButton.setVisibility(
                            if (!it.isCartUsable) View.GONE else View.VISIBLE
                        )
                        ((presenter.fragment.fragmentView as ShopDetailOptionView2).binding as ShopDetailOptionBinding).buyNowButton.setText(
                            if (it.podInformation?.enableCustomMadeButton == true) presenter.getStringRes(
                                R.string.pod_goto_editor_button
                            ) else presenter.getStringRes(R.string.t_buy_now)
                        )
                    }
                }
            }
            else -> {
                // True opens the picker and false pauses the view.
                if (obj as Boolean) {
                    val saleDetail = presenter.viewModel.saleDetail.value
                    if (saleDetail != null) {
                        // With an unavailable option the user still has to pick one when no
                        // counters exist yet; otherwise counters are shown directly.
                        if (presenter.isOptionUnavailable(saleDetail)) {
                            // A null map gives null != false, which is true, so a missing map
                            // shows the option list just as an empty one does.
                            if (presenter.viewModel.optionCountMap.value?.isEmpty() != false) {
                                presenter.showOptionList()
                            } else {
                                presenter.showCountList()
                            }
                        } else {
                            presenter.showCountList()
                        }
                    }
                    // The dialog is shown even when the sale detail is null and neither list was
                    // chosen.
                    val dialogHelper = presenter.fragment.fragmentView as ShopDetailOptionView2
                    dialogHelper.showDialog(DialogHelperCallback(dialogHelper, 1))
                } else {
                    (presenter.fragment.fragmentView as ShopDetailOptionView2).pauseView()
                }
            }
        }
        // Returns Unit in every case to satisfy Function1<Any?, Any>.
        return Unit
    }

}
