/*
 * Binds one OptionCount to an OptionCountView. On creation it installs an OptionCountChangeHandler
 * as the view's listener, so count changes route back through this holder and its adapter.
 */
package shop.option

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.entity.OptionCount
import java.math.BigDecimal

class OptionCountViewHolder(
    private val adapter: OptionCountAdapter,
    private val view: OptionCountView
) : RecyclerView.ViewHolder(view) {

    var optionCount: OptionCount? = null

    init {
        view.listener = OptionCountChangeHandler(this, adapter)
    }

    fun bind(optionCount: OptionCount) {
        this.optionCount = optionCount
        view.setTitle(optionCount.option.saleOptionName)
        // The quantity field is written only for quantities above 0; otherwise it keeps whatever
        // value the view already held.
        if (optionCount.quantity > 0) {
            view.quantity = optionCount.quantity
        }
        view.setMinusEnabled(optionCount.minusEnabled)
        view.setPlusEnabled(optionCount.plusEnabled)
        view.setDeleteVisible(!adapter.autoSelected)
        // The line price is the unit price times the quantity; for example, 2.50 with a quantity
        // of 3 gives 7.50.
        view.setPriceString(
            adapter.currency.formatPrice(
                optionCount.option.price.multiply(BigDecimal.valueOf(optionCount.quantity.toLong())),
                true
            )
        )
    }
}
