/*
 * Holds a selectable country row. It hides the divider and sets the click listener once at
 * creation, giving the listener this holder and the adapter rather than a fixed item.
 */
package shipping.country.view

import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClickDispatcher

class SelectableCountryViewHolder(val adapter: CountryAdapter, val countryView: CountryView) :
    RecyclerView.ViewHolder(countryView) {
    /** The row view under the name its click reads it by. */
    val rootView: CountryView get() = countryView

    init {
        countryView.underLineVisible = false

        countryView.setOnClickListener(
            ClickDispatcher(
                12,
                this,
                adapter
            )
        )
    }

    companion object {
        const val TYPE_SELECTABLE = 0
    }
}
