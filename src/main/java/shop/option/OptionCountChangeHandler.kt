/*
 * Receives count changes from an option count row and passes them to the presenter, reached
 * through the adapter's presenter provider. It does nothing when the row has no option count, when
 * there is no provider or no sale detail, or when the view model no longer contains the option.
 */
package shop.option

import app.config.AppConfig
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter
import shop.detail.option.ShopDetailOptionView2

class OptionCountChangeHandler(
    val holder: OptionCountViewHolder,
    val adapter: OptionCountAdapter
) : OptionCountListener {

    override fun onCountChanged(count: Int, force: Boolean) {
        val optionCount = holder.optionCount ?: return
        val presenter = (adapter.presenterProvider ?: return).presenter.value as ShopDetailOptionFragmentPresenter
        val saleDetail = presenter.viewModel.saleDetail.value ?: return
        if (presenter.viewModel.containsOption(optionCount.option.id)) {
            // A change goes through when forced, when the count is 0 or below, or when it differs
            // from the current quantity. A negative count is dropped if the quantity is already 0.
            // For example, count 4 with quantity 4 and no force does nothing, while -1 with
            // quantity 2 proceeds.
            if ((force || count <= 0 || count != optionCount.quantity) && (count >= 0 || optionCount.quantity != 0)) {
                // Take action according to the given count
                if (count < 0) {
                    // A negative count zeroes the row and disables both its plus and minus. It
                    // then redraws the list and shows the totals without calling updateQuantity.
                    optionCount.quantity = 0
                    optionCount.minusEnabled = false
                    optionCount.plusEnabled = false
                    (presenter.fragment.fragmentView as ShopDetailOptionView2).also {
                        it.refreshOptionList()
                        it.setPriceVisible(true)
                        it.setTotalPrice(
                            priceText = AppConfig.currency.format(presenter.viewModel.calculateTotalPrice(saleDetail.discountPrice), true),
                            totalQuantity = presenter.viewModel.countTotalQuantity(),
                            includedTaxes = saleDetail.isTaxIncluded
                        )
                    }
                } else {
                    presenter.updateQuantity(
                        saleDetail,
                        count,
                        optionCount,
                        force
                    )
                }
            }
        }
    }
}
