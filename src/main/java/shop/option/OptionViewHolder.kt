package shop.option

import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import co.valmetro.weply.entity.OptionCount

class OptionViewHolder(adapter: OptionAdapter, val view: OptionView) : RecyclerView.ViewHolder(view) {

    var optionCount: OptionCount? = null

    /** The row's view, under the name the click handler reads. */
    val optionView: OptionView get() = view

    init {
        // The listener is set once per holder. optionCount is updated on each bind by
        // OptionAdapter.
        view.setOnClickListener(ClickDispatcher(20, this, adapter))
    }
}
