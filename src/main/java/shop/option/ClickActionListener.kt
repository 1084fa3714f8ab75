/*
 * Handles taps on the minus, plus and delete controls of an option count row, picked by the action
 * code given at construction. Each branch reaches the presenter through the owner view's listener,
 * cast to OptionCountChangeHandler, and then through that handler's adapter and its presenter
 * provider. Minus and plus step the row's quantity by one through updateQuantity with force set.
 * Delete deselects the option, removes the row and redraws the totals. Every branch acts only when
 * a sale detail exists and the presenter is not locked, and each such path ends with releaseLock.
 */
package shop.option

import android.view.View
import app.config.AppConfig
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter
import shop.detail.option.ShopDetailOptionView2

/**
 * owner is the row whose listener is read on every click; any action value other than MINUS or
 * PLUS takes the delete branch.
 */
class ClickActionListener(
    val owner: OptionCountView,
    val action: Int
) : View.OnClickListener {

    companion object {
        const val MINUS = 0
        const val PLUS = 1
        const val DELETE = 2
    }

    override fun onClick(view: View) {
        when (action) {
            // With a quantity of 3 this asks for 2; the update runs only if the view model still
            // holds the option, but the lock is released either way.
            MINUS -> (
                    owner.listener as OptionCountChangeHandler?)?.let { handler ->
                    handler.holder.optionCount?.let { count ->
                        val presenter = (handler.adapter.presenterProvider ?: return).presenter.value as ShopDetailOptionFragmentPresenter
                        val saleDetail = presenter.viewModel.saleDetail.value
                        if (saleDetail != null && !presenter.isLocked) {
                            if (presenter.viewModel.containsOption(count.option.id)) {
                                presenter.updateQuantity(saleDetail, count.quantity - 1, count, true)
                            }
                            presenter.releaseLock()
                        }
                    }
                }

            PLUS -> (
                    owner.listener as OptionCountChangeHandler?)?.let { handler ->
                    handler.holder.optionCount?.let { count ->
                        val presenter = (handler.adapter.presenterProvider ?: return).presenter.value as ShopDetailOptionFragmentPresenter
                        val saleDetail = presenter.viewModel.saleDetail.value
                        if (saleDetail != null && !presenter.isLocked) {
                            if (presenter.viewModel.containsOption(count.option.id)) {
                                presenter.updateQuantity(saleDetail, count.quantity + 1, count, true)
                            }
                            presenter.releaseLock()
                        }
                    }
                }

            else -> (owner.listener as OptionCountChangeHandler?)?.let { handler ->
                val holder = handler.holder
                // A negative adapter position means the holder is no longer bound to a row, so the
                // tap is ignored.
                if (holder.getAbsoluteAdapterPosition() >= 0) {
                    // The position is captured before deselection, so the removal below targets
                    // the row that was tapped.
                    val position = holder.getAbsoluteAdapterPosition()

                    // The row leaves the list only once its option is deselected.
                    holder.optionCount?.let { count ->
                        val presenter = (handler.adapter.presenterProvider ?: return).presenter.value as ShopDetailOptionFragmentPresenter
                        val saleDetail = presenter.viewModel.saleDetail.value
                        if (saleDetail != null && !presenter.isLocked) {
                            val view = presenter.fragment.fragmentView as ShopDetailOptionView2
                            view.hideKeyboard()
                            // If deselection fails, the lock is released and the row, the list and
                            // the price are left as they are.
                            if (!presenter.deselectOption(count)) {
                                presenter.releaseLock()
                                return
                            }
                            handler.adapter.items.apply {
                                // The size check keeps removeAt from throwing when the list has
                                // already shrunk past the captured position.
                                if (this.size > position) {
                                    this.removeAt(position)
                                }
                            }
                            handler.adapter.notifyItemRemoved(holder.getAbsoluteAdapterPosition())
                            view.refreshOptionList()
                            // The price block stays visible only while at least one unit is
                            // counted across all options; when that total reaches 0, the option
                            // list is shown again below.
                            view.setPriceVisible(visible = presenter.viewModel.countTotalQuantity() > 0)
                            view.setTotalPrice(
                                priceText = AppConfig.currency.format(presenter.viewModel.calculateTotalPrice(saleDetail.discountPrice), true),
                                totalQuantity = presenter.viewModel.countTotalQuantity(),
                                includedTaxes = saleDetail.isTaxIncluded
                            )
                            if (presenter.viewModel.countTotalQuantity() == 0) {
                                presenter.showOptionList()
                            }
                            presenter.releaseLock()
                        }
                    }
                }
            }
        }
    }
}
