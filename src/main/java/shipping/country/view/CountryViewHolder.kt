/*
 * Holds a mode 0 row, and TYPE_COUNTRY is the mode value CountryAdapter checks.
 */
package shipping.country.view

import androidx.recyclerview.widget.RecyclerView

class CountryViewHolder(val adapter: CountryAdapter, val countryView: CountryView) :
    RecyclerView.ViewHolder(countryView) {
    companion object {
        const val TYPE_COUNTRY = 0
    }
}
