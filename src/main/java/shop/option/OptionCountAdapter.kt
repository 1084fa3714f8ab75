/*
 * Shows the chosen options as OptionCountView rows, one per OptionCount in items, each bound by
 * its OptionCountViewHolder. The currency, the presenter provider and the autoSelected flag are
 * shared state that holders read while binding. Changes to them show only in rows bound
 * afterwards.
 */
package shop.option

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.RecyclerLayoutParams
import co.valmetro.weply.entity.OptionCount
import currency.CurrencyType
import shop.detail.option.ShopDetailOptionListener

/**
 * This class maintains instances of [OptionCount].
 */
class OptionCountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<OptionCount> = ArrayList()

    /**
     * Used only to format each row's line price; the default is US dollars.
     */
    var currency: CurrencyType = CurrencyType.USD

    var presenterProvider: ShopDetailOptionListener? = null

    /** True when the option was picked for the member (the picker hidden); rows then show no delete. */
    var autoSelected: Boolean = false

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OptionCountViewHolder(
            this,
            OptionCountView(parent.context).apply {
                layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

    /**
     * Payloads are ignored, so a partial update rebinds the whole row just like a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as OptionCountViewHolder).bind(items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionCountViewHolder).bind(items[position])
    }
}
