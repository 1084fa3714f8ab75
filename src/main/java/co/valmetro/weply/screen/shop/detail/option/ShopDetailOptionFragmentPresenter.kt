/*
 * Drives the option and quantity picker of the sale screen. It observes the ShopDetailViewModel's
 * sale detail, error state, option count map and show-option flag, and refreshes the view's lists
 * on each change. Picking an option stores its OptionCount in the map under the option id. Every
 * quantity change goes through clampQuantity, whose bounds come from minQuantity and maxQuantity
 * over either the goods-wide or the option's own order limit. After a change the header list and
 * total price are redrawn from the view model, and a lock held while loading makes selectOption do
 * nothing.
 */
package co.valmetro.weply.screen.shop.detail.option

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.OptionCount
import co.valmetro.weply.entity.SaleDetail
import app.config.AppConfig
import app.databinding.ShopDetailOptionBinding
import app.base.BaseFragment2
import app.exchangeorder.OrderViewModel
import shop.detail.callbacks.ShopDetailViewModel
import shopdetailoption.OptionViewContract
import shopdetailoption.QuantityValidation
import shop.detail.option.ShopDetailOptionView
import shop.detail.option.ShopDetailOptionView2
import shop.detail.option.OptionListFunction
import root.detect.IoHelper

class ShopDetailOptionFragmentPresenter(
        fragment: BaseFragment2<*, *>,
        domainInterface: OrderViewModel
) : BaseExceptionFragmentPresenter<OptionViewContract, OrderViewModel>(
        fragment,
        domainInterface
), ShopDetailOptionView {

    /**
     * Created on first use through createActivityViewModel; the observers registered in onInit are
     * that first use.
     */
    val viewModel: ShopDetailViewModel by lazy { createActivityViewModel(ShopDetailViewModel::class.java) as ShopDetailViewModel }


    /**
     * initialized is set only after all observers are registered, and onStart uses it to run the
     * first load once.
     */
    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        viewModel.saleDetail.observe(lifecycleOwner,
                Observer<SaleDetail> {
                    (fragment.fragmentView as ShopDetailOptionView2).refreshOptionList()
                }
        )

        viewModel.errorState.observe(lifecycleOwner,
                Observer {
                    // An error releases the lock taken in requestLoad.
                    releaseLock()
                }
        )

        viewModel.optionCountMap.observe(lifecycleOwner,
                Observer {
                    (fragment.fragmentView as ShopDetailOptionView2).refreshOptionList()
                }
        )
        // Add to cart and buy now only once an option is counted.
        viewModel.optionCountMap.observe(lifecycleOwner, app.cart.actions.PresenterObserver(this, 14))

        // Shows the picker's list (the counters, or the options to pick from) and follows the keyboard while it is open.
        viewModel.showOption.observe(lifecycleOwner, Observer<Boolean> { OptionListFunction(this, 1).invoke(it) })

        (fragment.fragmentView as ShopDetailOptionView2).setTitle(getStringRes(R.string.t_select_option_quantity))
        (fragment.fragmentView as ShopDetailOptionView2).headerAdapter.currency = AppConfig.currency

        initialized = true
    }

    override fun onStart() {
        if (initialized) {
            // The flag is checked again inside the lock and cleared before loading, so concurrent
            // or repeated onStart calls load only once; an inactive fragment keeps the flag for a
            // later onStart.
            synchronized(this) {
                if (!isInactive() && initialized) {
                    initialized = false
                    requestLoad(true)
                    // The lock from requestLoad is released as soon as the observer is registered,
                    // not when the sale detail arrives.
                    releaseLock()
                }
            }
        }
    }

    /** Builds the picker's lists from each loaded sale detail. */
    private fun requestLoad(showProgress: Boolean) {
        lock(showProgress)
        // onStart clears initialized before calling this, so this observer is added once per
        // onInit.
        viewModel.saleDetail.observe(lifecycleOwner, Observer<SaleDetail> { OptionListFunction(this, 0).invoke(it) })
    }

    /** The option list again, over the counters (the header's second tap). */
    fun refreshOptionList() = showOptionList()

    /**
     * The picker is made with the screen, before its window is shown, so at onStart it still
     * counts as inactive: the first load runs once the window has it.
     */
    override fun onResume() {
        fragment.view?.post { onStart() }
    }

    override fun onPause() {
        (fragment.fragmentView as ShopDetailOptionView2).hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // 옵션이 여러 개이거나 선택 가능한 옵션이 없는지 반환
    fun isOptionUnavailable(saleDetail: SaleDetail): Boolean {
        // More than one entry in optionList gives true at once. With one entry, it is true when
        // every built option is sold out, or has quantity 0 with plus disabled.
        return if (saleDetail.optionList.size > 1) true
        else viewModel.buildOptionList().find { !it.option.isSoldOut && (it.quantity != 0 || it.plusEnabled)} == null
    }

    fun selectOption(optionCount: OptionCount, autoSelected: Boolean) {
        // Nothing happens while isLocked() is true, without a loaded sale detail, or for a
        // sold-out option.
        if (!isLocked()) {
            val saleDetail = viewModel.saleDetail.value ?: return
            val selectedOption = optionCount.option
            if (selectedOption.isSoldOut) {
                return
            }

            showCountList()

            // For single selection every other counted option is cleared first, leaving at most
            // the tapped one counted.
            if (saleDetail.optionSelectionType == SaleDetail.SelectionType.SINGLE) {
                viewModel.selectedOptionCounts?.forEach {
                    if (optionCount.option.id != it.option.id) {
                        deselectOption(it)
                    }
                }
            }

            // Only an option not yet in the map is added. The clamp that follows asks for one more
            // than the current quantity with forced set, so a fresh option at 0 starts at 1, or at
            // the minimum when that is higher: minimum 3 gives 3.
            if (!viewModel.containsOption(selectedOption.id)) {
                // A map created here is a LinkedHashMap, which keeps insertion order; assigning
                // the map back re-emits it, so the optionCountMap observers refresh the list.
                val optionCountMap = viewModel.optionCountMap.value ?: LinkedHashMap()
                optionCountMap[optionCount.option.id] = optionCount
                viewModel.optionCountMap.value = optionCountMap
                viewModel.findOptionCount(optionCount.option.id)?.let {
                    it.quantity = optionCount.quantity
                }
            }

            // 선택한 옵션의 현재 수량 상태에 따라 증가, 감소 가능 여부 반영
            clampQuantity(saleDetail, optionCount.quantity + 1, optionCount, true)

            val headerAdapter = (fragment.fragmentView as ShopDetailOptionView2).headerAdapter
            headerAdapter.autoSelected = autoSelected
            headerAdapter.items.clear()
            headerAdapter.items.addAll(viewModel.selectedOptionCounts ?: listOf())
            headerAdapter.notifyDataSetChanged()

            // The price row shows only when the summed quantity is above 0, and the total uses the
            // discount price.
            val totalQuantity = viewModel.countTotalQuantity()
            (fragment.fragmentView as ShopDetailOptionView2).setPriceVisible(totalQuantity > 0)
            (fragment.fragmentView as ShopDetailOptionView2).setTotalPrice(AppConfig.currency.format(viewModel.calculateTotalPrice(saleDetail.discountPrice), true), totalQuantity, saleDetail.isTaxIncluded)

            releaseLock()
        }
    }

    fun deselectOption(optionCount: OptionCount): Boolean {
        // Returns false and changes nothing for an option not in the map; otherwise the option is
        // removed and the given count reset with only plus enabled.
        if (viewModel.containsOption(optionCount.option.id)) {
            val optionCountMap = viewModel.optionCountMap.value
            if (optionCountMap != null) {
                optionCountMap.remove(optionCount.option.id)
                viewModel.optionCountMap.value = optionCountMap
                // 옵션을 지웠으니 맵의 수량도 0으로 갱신
                viewModel.findOptionCount(optionCount.option.id)?.let {
                    it.quantity = 0
                }
            }
            optionCount.quantity = 0
            optionCount.minusEnabled = false
            optionCount.plusEnabled = true

            return true
        }
        return false
    }

    @Synchronized
    fun updateQuantity(saleDetail: SaleDetail, newQuantity: Int, optionCount: OptionCount, forced: Boolean) {
        if (!viewModel.containsOption(optionCount.option.id)) return

        // An unforced change to the same positive quantity is dropped; zero, negative and forced
        // values always go through clampQuantity.
        if (!forced && newQuantity > 0) {
            if (newQuantity == optionCount.quantity) {
                return
            }
        }

        clampQuantity(saleDetail, newQuantity, optionCount, forced)

        (fragment.fragmentView as ShopDetailOptionView2).refreshOptionList()

        // 총 수량에 따라 가격 표시 여부 제어
        (fragment.fragmentView as ShopDetailOptionView2).setPriceVisible(viewModel.countTotalQuantity() > 0)
        (fragment.fragmentView as ShopDetailOptionView2).setTotalPrice(AppConfig.currency.format(viewModel.calculateTotalPrice(saleDetail.discountPrice), true), viewModel.countTotalQuantity(), saleDetail.isTaxIncluded)

    }

    fun showCountList() {
        // Shows the counters and footer in place of the option list; the drop-down arrow shows
        // which list is open.
        val binding = (fragment.fragmentView as ShopDetailOptionView2).binding as ShopDetailOptionBinding
        binding.optionRecyclerView.visibility = View.GONE
        binding.countRecyclerView.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.VISIBLE
        binding.addOptionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_drop_down, 0)
    }

    fun showOptionList() {
        (fragment.fragmentView as ShopDetailOptionView2).hideKeyboard()
        (fragment.fragmentView as ShopDetailOptionView2).optionCountAdapter.notifyDataSetChanged()
        val binding = (fragment.fragmentView as ShopDetailOptionView2).binding as ShopDetailOptionBinding
        binding.optionRecyclerView.visibility = View.VISIBLE
        binding.countRecyclerView.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
        binding.addOptionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_drop_down_up, 0)
    }

    fun clampQuantity(saleDetail: SaleDetail, newQuantity: Int, optionCount: OptionCount, forced: Boolean) {
        var quantity = newQuantity
        val oldQuantity = optionCount.quantity
        // totalQuantity includes this option's old quantity, which the GOODS branch subtracts back
        // out.
        val totalQuantity = viewModel.countTotalQuantity()

        // Without a GOODS or OPTION limit type the quantity stays within 1 to 50.
        var minLimit = 1
        var maxLimit = 50

        when (saleDetail.orderLimitType) {
            SaleDetail.OrderLimit.Type.GOODS -> {
                if (saleDetail.optionList.size == 1) {
                    minLimit = minQuantity(saleDetail.goodsOrderLimit, saleDetail.isOrderLimitedPerUser)
                    maxLimit = maxQuantity(saleDetail.goodsOrderLimit, saleDetail.isOrderLimitedPerUser)

                    if (minLimit < 0 || maxLimit < 0) {
                        // 재고가 0인 경우
                        minLimit = 0
                        maxLimit = 0
                    } else {
                        // The goods-wide maximum is shared, so what other options already hold is
                        // taken off: maximum 10, total 7 of which this option holds 3, leaves 6.
                        maxLimit -= totalQuantity - oldQuantity
                    }

                } else {
                    // With several options under one goods limit only the lower bound of 1 is
                    // enforced below.
                    maxLimit = Int.MAX_VALUE
                }
            }

            SaleDetail.OrderLimit.Type.OPTION -> {
                minLimit = minQuantity(optionCount.option.orderLimit, saleDetail.isOrderLimitedPerUser)
                maxLimit = maxQuantity(optionCount.option.orderLimit, saleDetail.isOrderLimitedPerUser)

                // minQuantity and maxQuantity return -1 when per-user stock is gone; both bounds
                // become 0 so the option is held at 0 below.
                if (minLimit < 0 || maxLimit < 0) {
                    // 재고가 0인 경우
                    minLimit = 0
                    maxLimit = 0
                }
            }

            else -> {
                // Do nothing
            }
        }

        // A zero bound on either side sets the quantity to 0 and disables both buttons; this
        // includes a GOODS maximum used up by other options.
        if (minLimit != 0 && maxLimit != 0) {
            when (saleDetail.orderLimitType) {
                SaleDetail.OrderLimit.Type.GOODS -> {
                    if (saleDetail.optionList.size == 1) {
                        when {
                            quantity < minLimit -> {
                                // Below the minimum the quantity is raised only when forced.
                                // Unforced, it stays and minus is disabled: minimum 2 and a
                                // request of 1 keep 1.
                                if (forced) {
                                    quantity = minLimit
                                }
                            }
                            quantity > maxLimit -> quantity = maxLimit
                        }
                    } else {
                        // at least 1
                        if (quantity < 1) {
                            quantity = 1
                        }
                    }
                }

                else -> {
                    when {
                        quantity < minLimit -> {
                            if (forced) {
                                quantity = minLimit
                            }
                        }
                        quantity > maxLimit -> quantity = maxLimit
                    }
                }
            }

            optionCount.quantity = quantity
            // Minus is enabled only above the minimum and plus only below the maximum, so at 50
            // under the default bounds plus is off.
            optionCount.minusEnabled = optionCount.quantity > minLimit
            optionCount.plusEnabled = optionCount.quantity < maxLimit
        } else {
            optionCount.quantity = 0
            optionCount.minusEnabled = false
            optionCount.plusEnabled = false
        }
    }

    /**
     * Only GOODS limits are checked. A positive minimum is checked first, then a positive maximum.
     */
    fun validateQuantity(saleDetail: SaleDetail, quantity: Int): Boolean {
        val orderLimit = saleDetail.goodsOrderLimit
        // With no GOODS limit type, or no goods limit, every quantity passes.
        val validationResult = if (saleDetail.orderLimitType == SaleDetail.OrderLimit.Type.GOODS && orderLimit != null) {
            val minLimit = minQuantity(saleDetail.goodsOrderLimit, saleDetail.isOrderLimitedPerUser)
            val maxLimit = maxQuantity(saleDetail.goodsOrderLimit, saleDetail.isOrderLimitedPerUser)

            if (orderLimit.minOrderQuantity > 0 && quantity < minLimit) {
                QuantityValidation.MIN_QUANTITY
            } else if (orderLimit.maxOrderQuantity > 0) {
                // maxLimit may be the per-user stock: maximum 5 with 3 left gives maxLimit 3, so 4
                // is rejected.
                if (quantity <= maxLimit) QuantityValidation.COMPLETE else QuantityValidation.MAX_QUANTITY
            } else {
                // With neither a positive minimum nor a positive maximum, any quantity of 1 or
                // more passes.
                if (quantity <= 0) QuantityValidation.MIN_QUANTITY else QuantityValidation.COMPLETE
            }
        } else {
            QuantityValidation.COMPLETE
        }

        return when (validationResult) {
            // Each failure shows a dialog with the configured limit and an OK button, and returns
            // false.
            QuantityValidation.MIN_QUANTITY -> {
                saleDetail.goodsOrderLimit?.let {
                    IoHelper.showMessage(
                        fragment.fragmentView,
                        getFormattedString(R.string.t_minimum_order_quantity_is_formatter, it.minOrderQuantity),
                        getStringRes(R.string.t_ok)
                    )
                }

                false
            }

            QuantityValidation.MAX_QUANTITY -> {
                saleDetail.goodsOrderLimit?.let {
                    val message = getFormattedString(
                        R.string.t_you_can_order_up_to_formatter,
                        getPluralString(R.plurals.item_counts, it.maxOrderQuantity)
                    )

                    IoHelper.showMessage(fragment.fragmentView, message, getStringRes(R.string.t_ok))
                }

                false
            }

            QuantityValidation.COMPLETE -> true
        }
    }

    companion object {
        @JvmStatic
        fun minQuantity(orderLimit: SaleDetail.OrderLimit?, isOrderLimitedPerUser: Boolean): Int {
            return if (orderLimit != null) {
                when (isOrderLimitedPerUser) {
                    true ->
                        if (orderLimit.availableQuantity <= 0) -1
                        else if (orderLimit.minOrderQuantity > 0) orderLimit.minOrderQuantity
                        else 1
                    false ->
                        if (orderLimit.minOrderQuantity > 0) orderLimit.minOrderQuantity
                        else 1
                }
            } else 1
        }

        @JvmStatic
        fun maxQuantity(orderLimit: SaleDetail.OrderLimit?, isOrderLimitedPerUser: Boolean): Int {
            return if (orderLimit != null) {
                when (isOrderLimitedPerUser) {
                    true ->
                        if (orderLimit.availableQuantity <= 0) -1
                        else if (orderLimit.maxOrderQuantity > 0) Math.min(orderLimit.maxOrderQuantity, orderLimit.availableQuantity)
                        else 50
                    false ->
                        if (orderLimit.maxOrderQuantity > 0) orderLimit.maxOrderQuantity
                        else 50
                }
            } else 50
        }
    }

}
