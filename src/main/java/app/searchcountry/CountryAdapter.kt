/*
 * Shows shipping countries as CountryView rows and marks the row whose country matches
 * selectedCountry. Callers fill the countries list and trigger redraws themselves; the adapter
 * only reads that list.
 */
package app.searchcountry

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.entity.ShippingCountry
import shipping.country.view.CountryView
import java.util.ArrayList

class CountryAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedCountry: ShippingCountry? = null
    var selectionListener: AppPackage? = null
    val countries = ArrayList<ShippingCountry>()

    override fun getItemCount(): Int = countries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position outside the list binds nothing instead of throwing.
        val country = countries.getOrNull(position) ?: return
        val countryViewHolder = holder as CountryViewHolder
        val displayName = country.displayName

        with(countryViewHolder.countryView) {
            setCountry(displayName)
            tag = country
            // The comparison goes through the holder's adapter, which onCreateViewHolder sets to
            // this same adapter. A null selection is passed to equalsCountryNCallingCode
            // unchanged.
            isSelected = country.equalsCountryNCallingCode(countryViewHolder.adapter.selectedCountry)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val countryView = CountryView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return CountryViewHolder(this, countryView)
    }
}
