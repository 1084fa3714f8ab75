/*
 * Builds the country search screen. It inflates the layout and wires the back, clear and confirm
 * buttons, plus a text watcher that runs the searches. Search results feed a lazily created
 * CountryAdapter, and the confirm button starts disabled.
 */
package app.searchcountry

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.SearchBaseBinding
import app.dialog.ClickDispatcher2
import co.valmetro.weply.R
import co.valmetro.weply.entity.ShippingCountry

class SearchCountryScreen(activity: BaseActivity2) :
    ActivityDialogHelper(activity), ArtistShopObserver {

    /**
     * Created on first access, which happens when initView assigns the selection listener.
     */
    val adapter: CountryAdapter by lazy {
        CountryAdapter(activity.hostContext)
    }

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_search_country_data)

        val binding = binding as SearchBaseBinding
        binding.backImageView.setOnClickListener(CountryClickListener(this, 0))
        binding.searchEditText.addTextChangedListener(SearchTextWatcher(binding, this))
        binding.clearImageView.setOnClickListener(ClickDispatcher2(binding, 11))
        adapter.selectionListener = AppPackage(binding, this)

        val imm =
                activity.hostContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks for the soft keyboard on the search field as soon as the view is built.
        imm.showSoftInput(binding.searchEditText, 1)

        binding.recyclerView.adapter = adapter
        binding.confirmButton.isEnabled = false
        binding.confirmButton.setOnClickListener(CountryClickListener(this, 1))
    }

    /**
     * A null list empties the rows, and in both cases the whole list is redrawn.
     */
    fun updateCountries(countries: List<ShippingCountry>?) {
        if (countries != null) {
            adapter.countries.clear()
            adapter.countries.addAll(countries)
        } else {
            adapter.countries.clear()
        }
        adapter.notifyDataSetChanged()
    }
}
