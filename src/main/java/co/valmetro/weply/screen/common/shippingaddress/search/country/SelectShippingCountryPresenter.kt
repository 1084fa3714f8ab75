/*
 * Runs the shipping country picker. initialize reads the launch extras and sets needsDataLoad. The
 * next onStart or onResume then loads the country list once, either from CountryDatabaseProvider
 * or from the domain's cart countries. Excluded codes are filtered out, and the index of the
 * selected country is passed to the view. A search keyword is matched against the loaded
 * allCountries, with the matches shown separately. Tapping a country returns its country and
 * calling codes as extras and finishes.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.country

import android.content.Context
import android.content.Intent

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.ShippingCountry

import common.EventTracker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import mvp.BaseActivity

import shippingcountry.SelectCountryClickEvent
import shippingcountry.SelectCountryScreenEvent
import shippingcountry.SelectShippingCountryDomainInterface
import shippingcountry.SelectShippingCountryIntentActivityModel
import shippingcountry.SelectShippingCountryPresenterInterface
import shippingcountry.SelectShippingCountryViewInterface

class SelectShippingCountryPresenter(
    activity: BaseActivity,
    model: SelectShippingCountryIntentActivityModel
) : BaseExceptionPresenter<SelectShippingCountryViewInterface, SelectShippingCountryDomainInterface>(activity, model),
    SelectShippingCountryPresenterInterface {

    /**
     * ALL unless the launch intent carries a ListType under "listTYpe".
     */
    var listType = ListType.ALL
    var selectedCountryCode: String? = null
    var selectedCallingCode: String? = null
    /**
     * The full filtered list from the last successful load; keyword searches run against it.
     */
    val allCountries: ArrayList<ShippingCountry> = ArrayList()
    val displayedCountries: ArrayList<ShippingCountry> = ArrayList()
    var searchSubscription: qi.c_2<List<ShippingCountry>>? = null
    /**
     * Codes left out of the loaded list; null keeps every country.
     */
    var exceptCountryCodes : Array<String>? = null

    val tracker = EventTracker()

    enum class ListType {
        ALL, CART
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (needsDataLoad) {
            // onStart and onResume both call this. loadCountries clears the flag, so only the
            // first call loads.
            loadCountries(true)
        }

        // Logged on every resume, not only the first.
        tracker.logEvent(SelectCountryScreenEvent)
    }

    override fun onStart() {
        super.onStart()
        if (needsDataLoad) {
            loadCountries(true)
        }
    }

    override fun initialize(context: Context, intent: Intent?) {
        super.initialize(context, intent)

        // A null intent counts as success and keeps the defaults. An intent without a ListType
        // under "listTYpe" makes the screen finish before any view setup.
        val isIntentExtraSuccessful = if (intent == null) {
            true
        } else {
            val listType = intent.getSerializableExtra("listTYpe") as? ListType
            if (listType != null) {
                this.listType = listType

                selectedCountryCode = intent.getStringExtra("selectedCountryCode")
                selectedCallingCode = intent.getStringExtra("countryCallingCode")

                exceptCountryCodes = intent.getStringArrayExtra("exceptCountryCodes")

                // Blank codes become null, so an empty string never counts as a preselected
                // country.
                selectedCountryCode = if (selectedCountryCode.isNullOrBlank()) {
                    null
                } else {
                    selectedCountryCode
                }
                selectedCallingCode = if (selectedCallingCode.isNullOrBlank()) {
                    null
                } else {
                    selectedCallingCode
                }

                val isVisibleCallingCode = intent.getBooleanExtra("visibleCallingCode", true)
                getView().setCallingCodeVisible(isVisibleCallingCode)
                true
            } else {
                false
            }
        }

        if (!isIntentExtraSuccessful) {
            finish()
            return
        }

        getView().setTitle(getString(R.string.t_select_country_region_for_shipping))
        getView().initViews()

        // Set so that the next onStart or onResume runs loadCountries.
        needsDataLoad = true
    }

    override fun onCloseClick() {
        close()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        requestRefresh()
    }

    override fun onRetryClick() {
        // Ignored while a load is running. Otherwise the error view is hidden before the refresh
        // is requested.
        if (isLoading()) {
            return
        }

        getView().hideError()
        requestRefresh()
    }

    override fun onSearchKeywordChanged(keyword: String) {
        searchSubscription?.let { d.e(it) }
        // A blank keyword passes null to setSearchResults instead of an empty list. The search
        // runs over allCountries, so it finds nothing before the first load completes.
        if (keyword.isBlank()) {
            getView().setSearchResults(null)
        } else {
            val searchObserver = qi.c_2<List<ShippingCountry>>(
                { countries ->
                    displayedCountries.clear()
                    displayedCountries.addAll(countries)
                    getView().setSearchResults(displayedCountries)
                },
                {
                    displayedCountries.clear()
                    getView().setSearchResults(displayedCountries)
                }
            )
            SingleObserveOn(
                vi.b_2<List<ShippingCountry>> {
                    CountriesProvider.searchCountries(allCountries, keyword)
                }.c(TimeUnit.MILLISECONDS),
                AndroidSchedulers.mainThread()
            ).subscribe(searchObserver)
            searchSubscription = searchObserver
            addDisposable(searchObserver)
        }
    }

    /**
     * Returns unless the screen is still active and needsDataLoad is set, and clears the flag
     * first, so a second lifecycle call does nothing.
     */
    @Synchronized
    fun loadCountries(forceToLoad: Boolean) {
        if (isFinished() || !needsDataLoad) {
            return
        }
        needsDataLoad = false

        setLoading(true)
        displayedCountries.clear()

        // ALL reads CountryDatabaseProvider.getAll(), while CART asks the domain for the cart's
        // shipping countries.
        val countriesSingle: ii.l_2<List<ShippingCountry>> = when (listType) {
            ListType.ALL -> vi.b_2<List<ShippingCountry>> { CountryDatabaseProvider.getAll() }.f(dj.a_2.a)
            ListType.CART -> SingleFlatMap(domain.getCartShippingCountries()) { countries: List<ShippingCountry> ->
                ArrayList(countries)
            }
        }
        val loadObserver = qi.c_2<List<ShippingCountry>>(
            { countries ->
                allCountries.clear()
                allCountries.addAll(countries)
                displayedCountries.addAll(countries)
                setLoading(false)
                getView().setCountries(
                    displayedCountries,
                    displayedCountries.indexOfFirst { it.countryCode == selectedCountryCode }
                )
            },
            {
                setLoading(false)
                // Errors clear loading and go to handleException, and allCountries keeps its
                // previous contents.
                handleException(it)
            }
        )
        SingleObserveOn(
            SingleFlatMap(countriesSingle) { countries: List<ShippingCountry> ->
                countries.filter { exceptCountryCodes?.contains(it.countryCode) != true }
            },
            AndroidSchedulers.mainThread()
        ).subscribe(loadObserver)
        addDisposable(loadObserver)
    }

    override fun onCountryClick(item: ShippingCountry) {
        // Taps during a load are ignored. The result uses the same keys that createIntent takes,
        // selectedCountryCode and countryCallingCode.
        if (isLoading()) {
            return
        }

        tracker.logEvent(SelectCountryClickEvent)

        val intent = Intent().putExtra("selectedCountryCode", item.countryCode).putExtra("countryCallingCode", item.countryCallingCode)
        setResult(intent)
        finish()
    }
}
