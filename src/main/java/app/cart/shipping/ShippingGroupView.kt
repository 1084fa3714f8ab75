/*
 * Renders one shipping group of a cart as a list of selectable sale rows, with totals and action
 * controls. bindShippingGroup clears salesLayout and builds one row per non-empty sale group,
 * adding an option sub-row for each sale and attaching a selection action to the row. Check states
 * are restored from the group's checkedOptionHashMap. The group's enabled flag and the count of
 * purchasable options then decide whether select-all, payment and the rows are enabled. The
 * companion helpers work on the rows the last bind created: onSelectAllClick toggles them and
 * rewrites the checked map, isAllChecked tests them and refreshTotal sums the checked ones.
 */
package app.cart.shipping

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.CheckoutSummaryBinding
import app.util.DateField
import app.util.DateUtils
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.SaleBadges
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.view.ShippingGroupSaleBadgesView
import co.valmetro.evlera.widget.BeNXTextView
import currency.CurrencyType
import format.ViewUtils
import java.math.BigDecimal
import kotlin.math.min
import retrySubject.LinearLayoutParams
import text.StringUtils

class ShippingGroupView : FrameLayout {

  /**
   * Inflated and attached in the constructor and exposed as a JVM field, so the companion helpers
   * can reach salesLayout and the two action text views through it.
   */
  @JvmField val binding: CheckoutSummaryBinding

  /**
   * onSelectAllClick casts a non-null listener to ShippingGroupListener, so any listener assigned
   * here must be of that type.
   */
  var listener: ShippingGroupViewListener? = null

  /**
   * Set by bindShippingGroup and null until the first bind; while it is null, onSelectAllClick
   * skips the total refresh.
   */
  var shippingGroup: ShippingGroup? = null

  constructor(context: Context) : super(context) {
    // attachToRoot is true, so the inflated layout becomes this FrameLayout's child; this must
    // happen before the click listeners below, which are set on views of the binding.
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.view_cart_shipping_group_data,
      this,
      true
    )

    // Both controls share one listener class and are told apart by the integer passed: 0 here for
    // payment, 1 below for select-all.
    binding.paymentTextView.setOnClickListener(ShippingGroupActionClickListener(this, 0))

    binding.selectAllTextView.setOnClickListener(ShippingGroupActionClickListener(this, 1))
  }

  /**
   * Reads the live rows rather than the model: every enabled, checked SelectableOrderItem in
   * salesLayout adds its quantity and total price, and other children are skipped. Example:
   * checked rows with quantity 2 and price 10 and quantity 1 and price 5 give a total of 3 items
   * and a price of 15.
   */
  private fun setTotalInformation(currencyType: CurrencyType) {
    // Total Information
    var totalPrice = BigDecimal.ZERO
    var totalQuantity = 0
    var isTaxIncluded = false
    binding.salesLayout.run {
      for (i in 0 until childCount) {
        (getChildAt(i) as? SelectableOrderItem)?.let { child ->
          if (child.isEnabled && child.isChecked) {
            totalQuantity += child.quantity
            totalPrice = totalPrice.add(child.totalPrice)

            // One counted row reporting isSelectable is enough to add the included-taxes suffix to
            // the whole total.
            if (child.isSelectable) {
              isTaxIncluded = true
            }
          }
        }
      }
    }

    binding.totalPriceDescriptionTextView.text = context.getString(
      R.string.t_cart_total_formatter,
      ViewUtils.formatCount(context.resources, totalQuantity)
    )

    var priceString = currencyType.formatPrice(totalPrice, true)
    // The suffix is joined with no space, giving the formatted price followed by the taxes text in
    // parentheses.
    if (isTaxIncluded) priceString = StringUtils.concat(
      priceString,
      "(",
      context.getString(R.string.t_included_taxes),
      ")"
    )
    binding.totalPriceTextView.text = priceString
  }

  /**
   * When sales become unavailable while select-all is selected, the click is performed first so
   * the deselection goes through the normal select-all path before the control is disabled. Every
   * child of salesLayout is then given the same enabled state.
   */
  private fun setAvailableSale(availableSale: Boolean) {
    binding.run {
      if (!availableSale && selectAllTextView.isSelected) {
        selectAllTextView.performClick()
      }
      selectAllTextView.isEnabled = availableSale
      paymentTextView.isEnabled = availableSale
      salesLayout.run {
        for (i in 0 until childCount) {
          getChildAt(i).isEnabled = availableSale
        }
      }
    }
  }

  fun bindShippingGroup(shippingGroup: ShippingGroup, hideDivider: Boolean) {
    this.shippingGroup = shippingGroup

    binding.run {
      // Rows are rebuilt from scratch on each bind. totalSaleCount counts, across all sale groups,
      // the sales whose option is non-null and not sold out.
      salesLayout.removeAllViews()
      var totalSaleCount = 0
      shippingGroup.saleGroupList.forEach { saleList ->

        // The section type with ordinal 3 is shown as one grouped item with fixed quantities
        when (saleList.firstOrNull()?.sectionType?.ordinal) {
          3 -> {

            val currencyType = shippingGroup.currencyType
            val shippingGroupEnabled = shippingGroup.isEnabled

            val view = if (saleList.isEmpty()) null else {
              val view = ShippingGroupMembershipView(context)
              val firstSale = saleList[0]

              // The group counts as sold out only when no sale has a non-null option that is not
              // sold out, for example when every option is sold out or every option is null.
              val soldOut = !saleList.any { it.option != null && !it.option!!.isSoldOut }
              if (firstSale.thumbnailImageUrlList.size > 0) view.setImageUrl(firstSale.thumbnailImageUrlList[0])
              view.setName(firstSale.saleName)

              // In this branch a single group-wide sold-out flag disables every option row at
              // once, not each sale by its own state.
              saleList.forEach { sale ->
                val enabled = shippingGroupEnabled && !soldOut

                // Option name
                val saleOptionName = sale.option?.saleOptionName
                val discountPrice = sale.discount
                val salePrice = sale.salePrice
                val originPrice = sale.originalPrice

                val isTaxIncluded = sale.isTaxIncluded
                // Overwritten on each pass, so the last sale's tax flag is the one the row keeps.
                view.selectable = isTaxIncluded

                // Add option
                view.binding.optionsLayout.addView(
                  ShippingGroupSaleOptionView(view.context).apply {
                    // Set option name visibility
                    if (saleOptionName.isNullOrBlank()) {
                      setOptionNameVisible(false)
                    } else {
                      setOptionNameVisible(true)
                      setOptionName(saleOptionName)
                    }
                    setDeleteVisible(false)

                    // In the order used by the other branch (min, max, quantity, sold out, POD
                    // sold out), this pins the quantity range and value to 1 with no sold-out
                    // state. Setting the listener to null leaves the option row without an action.
                    bindQuantityState(1, 1, 1, false, false)
                    bindPrice(discountPrice, currencyType, salePrice, originPrice, isTaxIncluded)
                    setEnabled(enabled)

                    listener = null
                  },
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
                )
              }

              view.setWelcomeKitVisible(false)

              view.listener = (
                SaleSelectAction(
                  currencyType,
                  firstSale,
                  this@ShippingGroupView,
                  saleList,
                  shippingGroupEnabled
                )
              )
              view
            }

            view?.let {
              salesLayout.addView(
                it,
                LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
                )
              )
              // The row is checked when any of its sales has an option key in the checked map.
              // onCheckChanged is then called with the same value so the action reacts to the
              // restored state.
              val checked = saleList.any {
                shippingGroup.checkedOptionHashMap.containsKey(it.optionHashKey)
              }
              it.setCheck(checked)
              (it.listener as SaleSelectAction?)?.onCheckChanged(
                checked
              )
            }
          }

          else -> {
            val currencyType = shippingGroup.currencyType
            val shippingGroupEnabled = shippingGroup.isEnabled

            val view = if (saleList.isEmpty()) null else {
              val view = ShippingGroupSaleView(context)

              val firstSale = saleList[0]
              var soldOut = !saleList.any { it.option != null && !it.option!!.isSoldOut }

              // POD sales never count as sold out at the row level, so they show their badges
              // instead of the sold-out label.
              if(firstSale.isPod) soldOut = false

              // Show sale badge
              val saleBadges = firstSale.saleBadges
              (view.binding.badgesLayout as ShippingGroupSaleBadgesView).run {
                removeAllViews()
                if (soldOut) {
                  val horizontalPadding = DisplayUtils.dpToPx(context, 4f)
                  addView(
                    BeNXTextView(context).apply {
                      gravity = Gravity.CENTER_VERTICAL
                      setBackgroundResource(R.drawable.shape_rectangle_solid_gray400_r2)
                      setPadding(
                        horizontalPadding,
                        0,
                        horizontalPadding,
                        0
                      )
                      setText(R.string.t_sold_out)
                      setTextColor(context.getColor(R.color.white))
                      setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    },
                    ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      DisplayUtils.dpToPx(context, 18f)
                    )
                  )
                } else if (saleBadges != null) {
                  // Each shown badge is preceded by a dot from addDotBadge. Kinds not handled
                  // below add neither a dot nor a label.
                  saleBadges.getBadgeList().forEach { badge ->
                    run {
                      val context = context
                      when (badge) {

                        SaleBadges.Badge.PRE_ORDER -> {
                          ShippingGroupSaleBadgesView.addDotBadge(context, this)
                          addView(
                            BeNXTextView(context).apply {
                              gravity = Gravity.CENTER_VERTICAL
                              setText(R.string.t_pre_order)
                              setTextColor(context.getColor(R.color.gray_400))
                              setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                              setTypeface(typeface, Typeface.BOLD)
                            },
                            ViewGroup.LayoutParams(
                              ViewGroup.LayoutParams.WRAP_CONTENT,
                              DisplayUtils.dpToPx(context, 18f)
                            )
                          )
                        }

                        SaleBadges.Badge.ON_SITE_PICKUP -> {
                          ShippingGroupSaleBadgesView.addDotBadge(context, this)
                          addView(
                            BeNXTextView(context).apply {
                              gravity = Gravity.CENTER_VERTICAL
                              setText(R.string.t_pickup)
                              setTextColor(context.getColor(R.color.pickup_blue))
                              setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                              setTypeface(typeface, Typeface.BOLD)
                            },
                            ViewGroup.LayoutParams(
                              ViewGroup.LayoutParams.WRAP_CONTENT,
                              DisplayUtils.dpToPx(context, 18f)
                            )
                          )
                        }

                        // Unlike the other text badges, the POD label wraps its height instead of
                        // using the fixed 18 dp.
                        SaleBadges.Badge.POD -> {
                          ShippingGroupSaleBadgesView.addDotBadge(context, this)
                          addView(
                            BeNXTextView(context).apply {
                              gravity = Gravity.CENTER_VERTICAL
                              setText(R.string.pod_label)
                              setTextColor(context.getColor(R.color.brand_mint_stroke))
                              setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                              setTypeface(typeface, Typeface.BOLD)
                            },
                            ViewGroup.LayoutParams(
                              ViewGroup.LayoutParams.WRAP_CONTENT,
                              ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                          )
                        }

                        SaleBadges.Badge.MEMBERSHIP_ONLY -> {
                          ShippingGroupSaleBadgesView.addDotBadge(context, this)

                          addView(
                            AppCompatImageView(context).apply {
                              setImageResource(R.drawable.icon_fconly)
                            },
                            ViewGroup.LayoutParams(
                              ViewGroup.LayoutParams.WRAP_CONTENT,
                              ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                          )
                        }

                        SaleBadges.Badge.VISITOR_ONLY -> {
                          ShippingGroupSaleBadgesView.addDotBadge(context, this)

                          addView(
                            BeNXTextView(context).apply {
                              gravity = Gravity.CENTER_VERTICAL
                              setText(R.string.t_visitor_only)
                              setTextColor(context.getColor(R.color.pickup_blue))
                              setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                              setTypeface(typeface, Typeface.BOLD)
                            },
                            ViewGroup.LayoutParams(
                              ViewGroup.LayoutParams.WRAP_CONTENT,
                              DisplayUtils.dpToPx(context, 18f)
                            )
                          )
                        }

                        SaleBadges.Badge.TAX_DEDUCTIBLE -> {
                          ShippingGroupSaleBadgesView.addDotBadge(context, this)
                          addView(
                            BeNXTextView(context).apply {
                              gravity = Gravity.CENTER_VERTICAL
                              setText(R.string.t_tax_deductible)
                              setTextColor(context.getColor(R.color.accent_point_stroke))
                              setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                              setTypeface(typeface, Typeface.BOLD)
                            },
                            ViewGroup.LayoutParams(
                              ViewGroup.LayoutParams.WRAP_CONTENT,
                              DisplayUtils.dpToPx(context, 18f)
                            )
                          )
                        }

                        // Benefit and exclusive sales show no badge in the cart.
                        else -> {}
                      }
                    }
                  }

                  // Remove unnecessary dot
                  if (childCount > 0) {
                    // Removes the separator in front of the first badge. Example: PRE_ORDER then
                    // POD builds dot, pre-order, dot, POD and is left as pre-order, dot, POD.
                    if (getChildAt(0).tag == "DOT") removeViewAt(0)
                  }
                }
              }

              // POD sales use their project preview image. Other sales use the first thumbnail,
              // and when the list is empty no image URL is set.
              if(firstSale.isPod){
                view.setImageUrl(firstSale.podProjectInformation?.previewImagePath)
              }
              else{
                if (firstSale.thumbnailImageUrlList.size > 0)
                  view.setImageUrl(firstSale.thumbnailImageUrlList[0])
              }

              view.binding.nameTextView.text = firstSale.saleName

              // The project name line is shown only when the name is non-blank, whatever the sale
              // type.
              if (!firstSale.podProjectInformation?.projectName.isNullOrBlank()) {
                view.binding.podNameTextView.isVisible = true
                view.binding.podNameTextView.text = firstSale.podProjectInformation?.projectName
              } else {
                view.binding.podNameTextView.isVisible = false
              }
              view.setEditPodVisible(firstSale.isPod)

              // Here each option row is enabled by its own sale; a sale with a null option counts
              // as not sold out.
              saleList.forEach { sale ->
                val saleSoldOut = sale.option?.isSoldOut ?: false
                val enabled = shippingGroupEnabled && !saleSoldOut

                val orderLimitType = sale.orderLimitType
                // GOODS limits start at 1, OPTION limits take the option's minimum, and anything
                // missing becomes -1; the result is then raised to at least 1. Example: an OPTION
                // minimum of 0 gives 1, and a minimum of 3 stays 3.
                val minOrder =
                  when (orderLimitType) {
                    SaleDetail.OrderLimit.Type.GOODS -> 1
                    SaleDetail.OrderLimit.Type.OPTION -> sale.option?.orderLimit?.minOrderQuantity
                      ?: -1

                    else -> -1
                  }.run { if (this < 1) 1 else this }


                // Only positive values count as limits. When both the maximum and the available
                // quantity are positive the smaller one wins, when one is positive it is used
                // alone, and when neither is the -1 becomes a cap of 50. Example: max 5 and
                // available 3 give 3, max 0 and available 7 give 7, and 0 and 0 give 50.
                val maxOrder =
                  when (orderLimitType) {
                    SaleDetail.OrderLimit.Type.GOODS -> {
                      val maxOrder = sale.goodsOrderLimit.maxOrderQuantity
                      val availableQuantity = sale.goodsOrderLimit.availableQuantity
                      if (maxOrder > 0 && availableQuantity > 0) min(
                        maxOrder,
                        availableQuantity
                      ) else if (maxOrder <= 0) if (availableQuantity > 0) availableQuantity else -1 else maxOrder
                    }
                    SaleDetail.OrderLimit.Type.OPTION -> {
                      val maxOrder = sale.option?.orderLimit?.maxOrderQuantity ?: -1
                      val availableQuantity = sale.option?.orderLimit?.availableQuantity ?: -1
                      if (maxOrder > 0 && availableQuantity > 0) min(
                        maxOrder,
                        availableQuantity
                      ) else if (maxOrder > 0) maxOrder else if (availableQuantity > 0) {
                        availableQuantity
                      } else -1
                    }
                    else -> -1
                  }.run { if (this < 1) 50 else this }

                // Sale quantity
                val quantity = sale.quantity

                // Option name
                val saleOptionName = sale.option?.saleOptionName
                // The POD sold-out state and the delete control apply only to POD sales.
                val podSoldOut = sale.isPod && saleSoldOut
                val deletable = sale.isPod

                val discountPrice = sale.discount
                val salePrice = sale.salePrice
                val originPrice = sale.originalPrice

                val isTaxIncluded = sale.isTaxIncluded

                // Each sale gets its own action, which becomes the listener of its option row.
                val saleAction =
                  ShippingGroupSaleAction(
                    this@ShippingGroupView,
                    sale,
                    view,
                    currencyType
                  )
                // Like selectable above, this is overwritten on each pass, so the last sale's tax
                // flag remains on the row.
                view.checked = isTaxIncluded

                // Add option
                view.binding.optionsLayout.addView(
                  ShippingGroupSaleOptionView(view.context).apply {
                    // Set option name visibility
                    if (saleOptionName.isNullOrBlank()) {
                      setOptionNameVisible(false)
                    } else {
                      setOptionNameVisible(true)
                      setOptionName(saleOptionName)
                    }

                    setDeleteVisible(deletable)
                    bindQuantityState(minOrder, maxOrder, quantity, saleSoldOut, podSoldOut)
                    bindPrice(discountPrice, currencyType, salePrice, originPrice, isTaxIncluded)
                    setEnabled(enabled)

                    listener = saleAction
                  },
                  LinearLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                  ).also {
                    // The layout params are built before addView runs, so childCount still
                    // excludes the new row. Only the second and later option rows get the 15 dp
                    // top margin.
                    if (view.binding.optionsLayout.childCount > 0) {
                      it.topMargin = DisplayUtils.dpToPx(view.context, 15f)
                    }
                  }
                )
              }

              // The date line is visible only for pre-orders, but its text is set whenever
              // deliveryDate is non-blank. It is a range from the delivery date to that date plus
              // deliveryAllowDays days, so a date D with 3 allowed days reads as D through D+3.
              view.setDeliveryDateVisible(firstSale.isPreOrder)
              firstSale.deliveryDate.takeUnless { it.isBlank() }?.let {
                view.binding.deliveryDateTextView.text = view.context.getString(
                  R.string.t_delivery_date,
                  DateUtils.convertDate(
                    it,
                    view.context.getString(R.string.t_yyyy_mm_dd)
                  ),
                  DateUtils.convertDate(
                    it,
                    view.context.getString(R.string.t_yyyy_mm_dd),
                    addField = DateField.DAY_OF_MONTH,
                    addAmount = firstSale.deliveryAllowDays
                  )
                )
              }

              view.listener = SaleSelectAltAction(
                currencyType,
                firstSale,
                this@ShippingGroupView,
                saleList,
                shippingGroupEnabled
              )
              // This is the row's state from the group flag alone; setAvailableSale runs after the
              // loop and sets every row's enabled state again.
              view.setEnabled(shippingGroupEnabled)

              view
            }

            view?.let {
              salesLayout.addView(
                it,
                LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
                )
              )
              val checked = saleList.any {
                shippingGroup.checkedOptionHashMap.containsKey(it.optionHashKey)
              }
              it.setCheck(checked)
              (it.listener as SaleSelectAltAction?)?.onCheckChanged(
                checked
              )
            }
          }
        }

        // Runs for every sale group in either branch, sold-out or null-option sales excluded, and
        // feeds the availability check at the end.
        saleList.forEach { sale -> if (sale.option != null && !sale.option!!.isSoldOut) totalSaleCount++ }
      }

      // Set divider visibility.
      dividerView.visibility = if (!hideDivider) View.VISIBLE else View.GONE

      // Set unavailable country guide
      binding.run {
        // The message names the group's artist shop and is hidden whenever the group is enabled.
        invalidShippingCountryTextView.text = context.getString(
          R.string.t_cart_please_change_the_shop_to_make_your_order,
          shippingGroup.artistShop?.name
        )
        invalidShippingCountryTextView.isGone = shippingGroup.isEnabled
      }

      // Set avail and disable
      setAvailableSale(totalSaleCount > 0 && shippingGroup.isEnabled)
    }
  }

  companion object {

    // Toggles every enabled item and mirrors the selection into the listener's checked options
    @JvmStatic
    fun onSelectAllClick(shippingGroupView: ShippingGroupView, selectAllControl: View) {
      // The selected state is flipped first and then applied only to enabled rows; disabled rows
      // keep their current check state.
      selectAllControl.isSelected = !selectAllControl.isSelected
      val selected = selectAllControl.isSelected
      shippingGroupView.binding.run {
        salesLayout.run {
          for (i in 0 until childCount) {
            (getChildAt(i) as? SelectableOrderItem).let {
              if (it != null && it.isEnabled)
                it.setCheck(selected)
            }
          }
        }
      }
      // Update total price
      shippingGroupView.shippingGroup?.run {
        currencyType?.let {
          shippingGroupView.setTotalInformation(it)
        }
      }
      shippingGroupView.listener?.let {
        val check = selectAllControl.isSelected
        // Uses the listener's group, not this view's field. Checking adds every sale of every sale
        // group by option key, including sold-out and disabled ones, and a duplicate key keeps the
        // later sale. Unchecking empties the whole map.
        val shippingGroup = (it as ShippingGroupListener).shippingGroup
        if (check) {
          shippingGroup.saleGroupList.forEach { saleList ->
            saleList.forEach { sale ->
              shippingGroup.checkedOptionHashMap[sale.optionHashKey] = sale
            }
          }
        } else {
          shippingGroup.checkedOptionHashMap.clear()
        }
      }
    }

    @JvmStatic
    fun isAllChecked(shippingGroupView: ShippingGroupView): Boolean {
      shippingGroupView.binding.run {
        val childCount = salesLayout.childCount
        for (i in 0 until childCount) {
          (salesLayout.getChildAt(i) as? SelectableOrderItem)?.let {
            if (it.isEnabled) {
              if (!it.isChecked) return false
            }
          }
        }
      }
      return true
    }

    @JvmStatic
    fun refreshTotal(shippingGroupView: ShippingGroupView, currencyType: CurrencyType) {
      shippingGroupView.setTotalInformation(currencyType)
    }
  }
}
