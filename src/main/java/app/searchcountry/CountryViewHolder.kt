package app.searchcountry

import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClickDispatcher
import shipping.country.view.CountryView

class CountryViewHolder(
    val adapter: CountryAdapter,
    val countryView: CountryView
) : RecyclerView.ViewHolder(countryView) {

    companion object {
        /**
         * The only view type; the adapter ignores viewType when creating rows.
         */
        const val VIEW_TYPE = 0
    }

    init {
        // Row clicks are handled with this holder and its adapter
        countryView.setOnClickListener(ClickDispatcher(13, this, adapter))
    }
}
