/*
 * Loads the country list for the shipping country picker and returns the picked country to the
 * caller. onReceiveIntent reads the list type and preselection extras, configures the adapters and
 * toolbar, and then sets exitRequested. That flag makes the next onStart or onResume run
 * reloadCountries once. reloadCountries builds an RxJava chain from either a locally built
 * CountryCode list or a server call, passes it through ShippingCountryHandler steps and delivers
 * the result on the main thread. selectCountry puts the chosen codes into the result intent and
 * finishes, unless a reload holds the lock.
 */
package co.valmetro.weply.screen.common.search.country

import android.content.Context
import android.content.Intent
import api.ShippingCountryCalls
import app.base.ActivityPresenter
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.raffle.ActionCallback as FunctionAdapter
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.ShippingCountry
import app.artist.SafeRunner
import app.config.AppConfig
import app.databinding.ProductSearchBaseBinding
import io.reactivex.Single
import app.util.CountryCode
import localization.CountryNameResolver
import shippingcountry.CountryListType
import shippingcountry.ShippingCountryBlock
import app.country.ShippingCountryFunction as ShippingCountryHandler
import app.country.ShippingCountryPresenter
import shippingcountry.ShippingCountryRepository
import root.detect.DisposableList
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class SelectShippingCountryPresenter(activity: BaseActivity2, domainInterface: ShippingCountryRepository) :
    BaseExceptionPresenter<ShippingCountryPresenter, ShippingCountryRepository>(activity, domainInterface), ActivityPresenter {

    var disposable: ConsumerSingleObserver<*>? = null
    val countryLoader = DisposableList()

    /**
     * Picks the source in reloadCountries. The value is always replaced by the required intent
     * extra.
     */
    var listType: CountryListType = CountryListType.ALL
    var selectedCountryCode: String? = null
    var countryCallingCode: String? = null
    /**
     * Holds CountryCode names to drop. Only the locally built list in loadCountries applies it,
     * and null keeps every code.
     */
    var exceptCountryCodes: Array<String>? = null
    /**
     * True, which is also the default when the extra is missing, builds the list from CountryCode
     * on the device. False fetches ALL_SHIPPING_COUNTRIES through ApiGateway.
     */
    var usedLocalPhoneCodes: Boolean = true

    val countries = ArrayList<AnyItem>()
    /**
     * Emptied at the start of each reload.
     */
    val filteredCountries = ArrayList<ShippingCountry>()

    override fun handleBackPressed() = false

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            // The extra must sit under exactly "listTYpe" and be a CountryListType. Otherwise the
            // screen finishes at once, before the toolbar is set up.
            val defaultSelectedType = intent.getSerializableExtra("listTYpe") as? CountryListType
            if (defaultSelectedType == null) {
                finishActivity()
                return
            }

            listType = defaultSelectedType
            selectedCountryCode = intent.getStringExtra("selectedCountryCode")
            countryCallingCode = intent.getStringExtra("countryCallingCode")
            exceptCountryCodes = intent.getStringArrayExtra("exceptCountryCodes")
            usedLocalPhoneCodes = intent.getBooleanExtra("usedLocalPhoneCodes", true)

            // A blank value such as "  " becomes null, the same as a missing extra.
            if (selectedCountryCode.isNullOrBlank()) {
                selectedCountryCode = null
            }

            if (countryCallingCode.isNullOrBlank()) {
                countryCallingCode = null
            }

            // Defaults to true. The full list and the search adapter both get the same value.
            val newCountryCallingCodeVisible = intent.getBooleanExtra("visibleCallingCode", true)

            (activity.screenView as ShippingCountryPresenter).run {
                countryAdapter.countryCallingCodeVisible = newCountryCallingCodeVisible
                searchAdapter.countryCallingCodeVisible = newCountryCallingCodeVisible
            }
        }

        // This runs for a null intent too, so the toolbar title and search toolbar are reset on
        // every delivery that isn't rejected above.
        val view: ActivityViewBase = activity.screenView as ShippingCountryPresenter
        (view.binding as ProductSearchBaseBinding).toolbarView.setTitleText(
            getStringRes(R.string.t_select_country_region_for_shipping)
        )
        (activity.screenView as ShippingCountryPresenter).resetSearchToolbar()

        // Unlike the address presenters, this sets the flag. The first onStart then runs
        // reloadCountries, and the onResume that follows finds the flag already cleared.
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onStart() {
        if (exitRequested) {
            reloadCountries(true)
        }

        // It runs in both onStart and onResume, so a fresh start calls it twice.
        SafeRunner.tryBlock(ShippingCountryBlock.SHOWN)
    }

    override fun onResume() {
        if (exitRequested) {
            reloadCountries(true)
        }

        SafeRunner.tryBlock(ShippingCountryBlock.SHOWN)
    }

    override fun onPause() {
    }

    /**
     * Synchronized on the presenter, so only one caller can consume exitRequested and start a
     * load.
     */
    @Synchronized
    fun reloadCountries(force: Boolean) {
        if (isFinishingOrDestroyed()) {
            return
        }

        // The flag is cleared first, giving one reload per request.
        if (exitRequested) {
            exitRequested = false

            // While locked, selectCountry ignores taps. Nothing in this method releases the lock.
            setLocked(true)

            filteredCountries.clear()

            // ALL loads through loadCountries, local or remote, and FROM calls ALL_SHIPPING_FROM.
            // Each branch flat-maps its result through a ShippingCountryHandler, and the result is
            // then flat-mapped again below.
            val source: SingleFlatMap<*, *> = when (listType) {
                CountryListType.ALL -> {
                    SingleFlatMap(
                        loadCountries(usedLocalPhoneCodes, exceptCountryCodes),
                        FunctionAdapter(10, ShippingCountryHandler(this, 5)) as Function<Any?, SingleSource<Any?>>
                    )
                }
                CountryListType.FROM -> {
                    SingleFlatMap(
                        ApiGateway.call(ShippingCountryCalls.ALL_SHIPPING_FROM),
                        FunctionAdapter(11, ShippingCountryHandler(this, 6)) as Function<Any?, SingleSource<Any?>>
                    )
                }
            }

            // Results are delivered on the main thread.
            val single: Single<*> = SingleObserveOn(
                SingleFlatMap(source, FunctionAdapter(12, ShippingCountryHandler(this, 3)) as Function<Any?, SingleSource<Any?>>),
                AndroidSchedulers.mainThread()
            )

            // Success and error callbacks.
            val observer = ConsumerSingleObserver(
                FunctionAdapter(13, ShippingCountryHandler(this, 0)),
                FunctionAdapter(14, ShippingCountryHandler(this, 4))
            )
            // Subscribing starts the load, and the observer is then handed to addDisposable.
            single.subscribe(observer)
            addDisposable(observer)
        }
    }

    /**
     * With localPhoneCodes, each CountryCode not in excepts yields one ShippingCountry per calling
     * code. A code with two calling codes gives two rows with the same countryCode and
     * displayName. Rows are sorted by their displayName in AppConfig.language. The list is built
     * eagerly on the calling thread before Single.just, so subscribeOn moves only the emission to
     * the computation scheduler. Otherwise the server result is mapped through a
     * ShippingCountryHandler.
     */
    fun loadCountries(localPhoneCodes: Boolean, excepts: Array<String>?): Single<*> {
        return if (localPhoneCodes) {
            CountryCode.values()
                .filter { excepts == null || !excepts.contains(it.name) }
                .flatMap { code ->
                    code.callingCodes.map { callingCode ->
                        ShippingCountry().apply {
                            countryCode = code.name
                            countryCallingCode = callingCode
                            displayName = CountryNameResolver.getDisplayName(
                                activity.applicationContext,
                                AppConfig.language,
                                code.name
                            )
                        }
                    }
                }
                .sortedWith(compareBy { it.displayName })
                .let { Single.just(it) }
                .subscribeOn(Schedulers.computation())
        } else {
            SingleMap(
                ApiGateway.call(ShippingCountryCalls.ALL_SHIPPING_COUNTRIES),
                FunctionAdapter(15, ShippingCountryHandler(this, 2))
            )
        }
    }

    /**
     * A tap is ignored while a reload holds the lock. The result extras use the same names,
     * "selectedCountryCode" and "countryCallingCode", that onReceiveIntent reads.
     */
    fun selectCountry(shippingCountry: ShippingCountry) {
        if (isLocked()) {
            return
        }

        SafeRunner.tryBlock(ShippingCountryBlock.SELECTED)

        val intent = Intent()
            .putExtra("selectedCountryCode", shippingCountry.countryCode)
            .putExtra("countryCallingCode", shippingCountry.countryCallingCode)

        // The result is set before finishActivity, so the caller receives it when the screen
        // closes.
        setResultIntent(intent)

        finishActivity()
    }

}
