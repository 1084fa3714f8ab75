/*
 * Lists selectable options as OptionView rows backed by a mutable list of OptionCount entries.
 * Each row's holder gets this adapter and keeps the OptionCount it was bound to. Binding sets the
 * option name, the sold-out state, and whether the row is selected and enabled. The presenter
 * provider is assigned from outside and read back through listener.
 */
package shop.option

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.RecyclerLayoutParams
import co.valmetro.weply.entity.OptionCount
import co.valmetro.weply.entity.SaleDetail
import shop.detail.option.ShopDetailOptionListener

class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val type: SaleDetail.SelectionType = SaleDetail.SelectionType.SINGLE

    val items: ArrayList<OptionCount> = ArrayList()

    var presenterProvider: ShopDetailOptionListener? = null

    /** The listener under the name the click handler reads. */
    val listener: ShopDetailOptionListener? get() = presenterProvider

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OptionViewHolder(
            this,
            OptionView(parent.context).apply {
                // Rows span the list's width and take their height from their content.
                layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionCount = items[position]
        (holder as OptionViewHolder).apply {
            this.optionCount = optionCount
            this.view.setOptionName(optionCount.option.saleOptionName)
            this.view.setSoldOut(optionCount.option.isSoldOut)
            // Runs after setSoldOut, so its enabled state wins. A row is disabled and unselected
            // when it is sold out or its plus is not enabled. Otherwise it is enabled and shows as
            // selected only for a quantity above 0, so a quantity of 0 leaves an enabled,
            // unselected row.
            when {
                optionCount.option.isSoldOut -> {
                    this.view.isSelected = false
                    this.view.isEnabled = false
                }

                !optionCount.plusEnabled -> {
                    this.view.isSelected = false
                    this.view.isEnabled = false
                }

                else -> {
                    this.view.isSelected = optionCount.quantity > 0
                    this.view.isEnabled = true
                }
            }
        }
    }
}
