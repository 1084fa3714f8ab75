/*
 * Holds one category chip, along with the adapter whose selectedId decides whether the chip is
 * shown as selected.
 */
package shop.list

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.evlera.widget.BeNXTextView

class SubCategoryViewHolder(
    val adapter: SubCategoryListAdapter,
    val textView: BeNXTextView
) : RecyclerView.ViewHolder(textView) {

    companion object {
        const val DEFAULT_ID = 0
    }
}
