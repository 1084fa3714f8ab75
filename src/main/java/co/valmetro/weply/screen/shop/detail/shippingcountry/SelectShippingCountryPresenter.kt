/*
 * Loads the countries a shipping group ships to, lists them alphabetically under first-letter
 * headers, and returns the one the user confirms. readIntent checks the launch extras and arms a
 * load. The next onStart or onResume then calls loadCountries, which fetches through the
 * repository api, keeps the full list in countries, preselects the country whose code came in the
 * intent and hands the grouped rows to the view. searchCountry filters that same list,
 * updateShippingPolicy shows the chosen country's fees, and confirmSelection sends the choice back
 * as a ShippingCountryParcel result.
 */
package co.valmetro.weply.screen.shop.detail.shippingcountry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

import co.valmetro.mvp.BaseMvpActivity
import co.valmetro.weply.BeNXApplication
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.ShippingCountry
import co.valmetro.weply.entity.parcel.ShippingCountryParcel
import co.valmetro.weply.util.PackageHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class SelectShippingCountryPresenter(
    activity: BaseMvpActivity<ShippingCountryPresenterContract, ShippingCountryContractView>,
    domainInterface: ShippingCountryDomain
) : BaseExceptionPresenter<ShippingCountryContractView, ShippingCountryDomain>(activity, domainInterface), ShippingCountryPresenterContract {

    private var shippingGroupId = 0L
    /**
     * Country code from the caller, matched against the fetched list to preselect an entry.
     */
    private var shippingCountryCode: String? = null

    /**
     * Current choice; confirmSelection does nothing while it is null.
     */
    private var selectedCountry: ShippingCountry? = null

    /**
     * Held separately so the next query can dispose the previous search chain.
     */
    private var searchDisposable: Disposable? = null

    private val items: ArrayList<AnyItem> = arrayListOf()
    /**
     * Full fetched list; searches filter this rather than the shown rows, and buildItems sorts it
     * in place.
     */
    private val countries = mutableListOf<ShippingCountry>()

    override fun onIntentReceived(intent: Intent?) {

    }

    override fun readIntent(context: Context, intent: Intent?) {
        // A missing intent, or a shippingGroupId of 0 (the default when the extra is absent),
        // leaves this false and closes the screen before any view work.
        var isValid = false
        if (intent != null) {
            shippingGroupId = intent.getLongExtra("shippingGroupId", 0L)
            shippingCountryCode = intent.getStringExtra("shippingCountryCode")
            isValid = shippingGroupId > 0L
        }

        if (!isValid) {
            finish()
            return
        }

        view.showLoader(getString(R.string.t_check_shipping_fees))

        view.showLoading()
        // Shows a zero price in the app currency as the placeholder fee until a country is known.
        view.updateShippingPolicy(PackageHelper.formatPrice(BeNXApplication.currencyCode, BigDecimal.ZERO), null, null)

        // Arms exactly one load: loadCountries clears this flag, so whichever of onStart or
        // onResume runs first starts the fetch and the other returns early.
        setValidArgument(true)
    }

    override fun onStart() {
        if (isValidArgument()) {
            loadCountries(true)
        }
    }

    override fun onResume() {
        if (isValidArgument()) {
            loadCountries(true)
        }
    }

    override fun onPause() {

    }

    override fun retry() {
        onRetry()
    }

    @Synchronized
    override fun loadCountries(isRetry: Boolean) {
        // Skips while a request is running or when no load is armed; @Synchronized keeps two
        // callers from passing this check together.
        if (isRequesting || !isValidArgument()) {
            return
        }

        // Disarmed before the request so later lifecycle callbacks do not fetch again.
        setValidArgument(false)
        setRetry(isRetry)

        addDisposable((domain as ShippingCountryRepository).api.getShippingCountries(shippingGroupId)
            .c { shippingCountries ->
                countries.clear()
                // The list is replaced rather than appended to, so a retried load does not
                // duplicate countries.
                countries.addAll(shippingCountries)
                // Null when the intent had no code or no fetched country has it, so nothing is
                // preselected.
                selectedCountry = countries.firstOrNull { it.countryCode == shippingCountryCode }

                buildItems(countries)
            }
            .a(AndroidSchedulers.mainThread())
            .a(
                {
                    // The built rows replace the shown list, then the fee panel follows the
                    // preselected country.
                    items.clear()
                    items.addAll(it)

                    view.hideLoading()
                    view.setData(items)
                    updateShippingPolicy(selectedCountry)
                },
                {
                    // On failure the loader is hidden and the error goes to the view.
                    view.hideLoading()
                    view.setException(it)
                }
            )
        )
    }

    override fun searchCountry(query: String) {
        dispose(searchDisposable)
        if (query.isBlank()) {
            // A blank query, empty or only spaces, sends null to the view instead of an empty
            // list.
            view.setSearchData(null)
        } else {
            // Filters the full list by display name, ignoring case, into a new list, so the main
            // list's order is untouched; for example "an" matches Canada and Japan.
            searchDisposable = e.c.m.a { buildItems(countries.filter { it.displayName.contains(query, true) }.toMutableList()) }
                .b(500L, TimeUnit.MILLISECONDS)
                .a(AndroidSchedulers.mainThread())
                .a(
                    { searchItems ->
                        view.setSearchData(searchItems)
                    },
                    {
                        // An error clears the search results instead of showing an error.
                        view.setSearchData(null)
                    }
                )
            addDisposable(searchDisposable)
        }
    }

    override fun openSearch() {
        if (isClickBlocked()) {
            return
        }

        // This cast relies on the activity's createView returning a ShippingCountryView.
        val shippingCountryView = view as ShippingCountryView
        // Swaps the normal toolbar for the search bar, points the list at the emptied search
        // adapter and disables confirm.
        shippingCountryView.viewDataBinding.toolbarView.visibility = View.INVISIBLE
        shippingCountryView.viewDataBinding.searchToolbarLayout.visibility = View.VISIBLE
        shippingCountryView.viewDataBinding.clearSearchView.performClick()
        shippingCountryView.searchAdapter.items.clear()
        shippingCountryView.viewDataBinding.countryRecyclerView.adapter = shippingCountryView.searchAdapter
        shippingCountryView.viewDataBinding.countryRecyclerView.a(shippingCountryView.itemDecoration)
        shippingCountryView.viewDataBinding.confirmTextView.isEnabled = false
        shippingCountryView.viewDataBinding.searchEditText.requestFocus()
        val inputMethodManager = shippingCountryView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(shippingCountryView.viewDataBinding.searchEditText, InputMethodManager.SHOW_IMPLICIT)
        hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        hideKeyboard()
        // Only an RC_LOGIN result with RESULT_OK and data is handled; a result without the
        // shippingCountry parcel is ignored.
        if (requestCode == RC_LOGIN && resultCode == Activity.RESULT_OK && intent != null) {
            val shippingCountry = intent.getParcelableExtra<ShippingCountryParcel>("shippingCountry") ?: return
            selectedCountry = shippingCountry.shippingCountry
            // Rebuilds the full list after the new selection, so the rows and the fee panel
            // reflect the country that came back.
            val disposable = e.c.m.a { buildItems(countries) }
                .b(e.c.g.b_2.a())
                .a(AndroidSchedulers.mainThread())
                .a({
                    items.clear()
                    items.addAll(it)

                    view.setData(items)
                    updateShippingPolicy(selectedCountry)
                }, {
                    view.setException(it)
                })
            addDisposable(disposable)
        }
    }

    override fun confirmSelection() {
        val shippingCountry = selectedCountry ?: return
        if (isClickBlocked()) {
            return
        }

        // The caller reads the choice under the shippingCountry key with RESULT_OK.
        val intent = Intent().putExtra("shippingCountry", ShippingCountryParcel(shippingCountry))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun updateShippingPolicy(shippingCountry: ShippingCountry?) {
        selectedCountry = shippingCountry

        // A null country resets the fee panel to zero. A country without a shipping policy still
        // becomes the selection but leaves the panel as it was.
        if (selectedCountry == null) {
            view.updateShippingPolicy(PackageHelper.formatPrice(BeNXApplication.currencyCode, BigDecimal.ZERO), null, null)
        } else {
            val shippingPolicy = selectedCountry?.shippingPolicy
            if (shippingPolicy != null) {
                // Passes the minimum cost, minimum option and free-shipping texts, all formatted
                // in the app currency.
                view.updateShippingPolicy(shippingPolicy.getMinShippingCostString(context, BeNXApplication.currencyCode), shippingPolicy.getMinShippingOptionString(context, BeNXApplication.currencyCode), shippingPolicy.getFreeShippingCostString(context, BeNXApplication.currencyCode))
            }
        }
    }

    // Sorts the countries in place and groups them under headers of their first letter
    // (the initial consonant for Korean names).
    private fun buildItems(data: MutableList<ShippingCountry>): List<AnyItem> {
        val items = mutableListOf<AnyItem>()

        // Display names are derived from the country code and drive the sorting, grouping and
        // search.
        data.forEach { country ->
            country.isValidShippingCountry = true
            country.displayName = PackageHelper.getCountryName(context, country.countryCode)
        }
        // Sorts the caller's list in place, so after a load the countries field itself is
        // alphabetical.
        data.sortBy { it.displayName }
        data.apply {
                when (BeNXApplication.languageCode) {
                    Locale.KOREA.language -> {
                        var commonTitle: Char? = null

                        this.forEach { country ->
                            var title = country.displayName[0]
                            // Only Hangul first characters are mapped to an initial consonant;
                            // Latin and other letters are used unchanged.
                            if (title.toString().matches(Regex(".*[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3]+.*"))) {
                                val initialConsonants = arrayOf('\u3131', '\u3132', '\u3134', '\u3137', '\u3138', '\u3139', '\u3141',
                                    '\u3142', '\u3143', '\u3145', '\u3146', '\u3147', '\u3148', '\u3149', '\u314a', '\u314b',
                                    '\u314c', '\u314d', '\u314e')
                                val c = title.toInt()
                                c.let {
                                    // Standard Hangul syllable arithmetic: each initial spans 21
                                    // vowels times 28 finals. For 나 (0xB098), 0xB098 - 0xAC00 =
                                    // 1176, 1176 / 28 = 42 and 42 / 21 = 2, which picks the third
                                    // entry, ㄴ.
                                    val uniValue = it - 0xAC00
                                    val cho = (uniValue - (uniValue % 28)) / 28 / 21
                                    title = initialConsonants[cho]
                                }
                            }

                            // A header is added whenever the title differs from the previous one;
                            // because the list is sorted, each letter gets one header. For example
                            // Canada, Chile, France give C, Canada, Chile, F, France.
                            if (commonTitle == null || commonTitle != title) {
                                // Type 4 rows carry the header text and type 2 rows carry the
                                // country.
                                items.add(AnyItem(4, "$title"))
                                commonTitle = title
                            }
                            items.add(AnyItem(2, country))
                        }
                    }
                    else -> {
                        var commonTitle: Char? = null

                        this.forEach { country ->
                            val title = country.displayName[0]
                            // Same grouping, by the raw first character and without the Hangul
                            // mapping.
                            if (commonTitle == null || commonTitle != title) {
                                items.add(AnyItem(4, "$title"))
                                commonTitle = title
                            }
                            items.add(AnyItem(2, country))
                        }
                    }
                }
            }

        return items
    }

    override fun onBackPressed(): Boolean = false

    companion object {

        /**
         * Request code matched in onActivityResult.
         */
        private const val RC_LOGIN = 10000
    }
}
