/*
 * Holds the checked country row, whose CountryView is created with its divider hidden.
 */
package shipping.country.view

import androidx.recyclerview.widget.RecyclerView

class CheckedCountryViewHolder(val adapter: CountryAdapter, val countryView: CountryView) :
    RecyclerView.ViewHolder(countryView) {
    init {
        countryView.underLineVisible = false
    }
}
