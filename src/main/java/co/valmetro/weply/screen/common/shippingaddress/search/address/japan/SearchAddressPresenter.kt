/*
 * Drives the Japanese postal-code address search. Each query change starts a model search whose
 * result is observed on the Android main thread, while a blank query clears the list.
 * updateViewState switches the view between the guide, empty and result panels by number. Choosing
 * an address turns it into a UserShippingAddress for Japan, returns it as the "address" extra and
 * finishes. onStart and onResume each reload once for a pending needsReload flag.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.address.japan

import android.content.Context
import android.content.Intent
import bo.app.c7_2
import callback.PresenterCallback
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Address
import co.valmetro.weply.entity.JapanAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import country.CountryNames
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import locale.LanguageSettings
import mvp.BaseMvpActivity
import searchaddress.SearchAddressModel
import searchaddress.SearchAddressModelInterface
import searchaddress.SearchAddressPresenterInterface
import searchaddress.SearchAddressViewInterface

class SearchAddressPresenter(
    activity: BaseMvpActivity,
    model: SearchAddressModel
) : BaseExceptionPresenter<SearchAddressViewInterface, SearchAddressModelInterface>(activity, model),
    SearchAddressPresenterInterface {

    /**
     * Current result list handed to the view; a blank query clears it in place.
     */
    val addresses = ArrayList<JapanAddress>()
    var searchDisposable: qi.c_2<*>? = null
    /**
     * Last query received; initialize puts it back into the view when it is not blank.
     */
    var zipCodeQuery = ""

    override fun handleIntent(intent: Intent?) {
    }

    override fun shouldCheckLogin(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any returning activity triggers a reload, whatever the request or result code.
        reload()
    }

    /**
     * State 1 shows only the guide, 2 only the empty message and 3 only the results.
     */
    fun updateViewState(state: Int) {
        when (state) {
            0 -> {
                throw NullPointerException()
            }
            1 -> {
                requireView().setGuideVisible(true)
                requireView().setResultVisible(false)
                requireView().setEmptyVisible(false)
            }
            2 -> {
                requireView().setGuideVisible(false)
                requireView().setResultVisible(false)
                requireView().setEmptyVisible(true)
            }
            3 -> {
                requireView().setGuideVisible(false)
                requireView().setResultVisible(true)
                requireView().setEmptyVisible(false)
            }
        }
    }

    override fun onCloseClick() {
        close()
    }

    override fun onZipCodeChanged(zipCode: String) {
        searchDisposable?.let { compositeDisposable.e(it) }
        zipCodeQuery = zipCode
        // A blank query such as "   " searches nothing: the list is emptied, the view gets the
        // empty list and the guide panel returns.
        if (zipCode.isBlank()) {
            addresses.clear()
            requireView().setAddresses(addresses)
            updateViewState(1)
        } else {
            val delayedSearch = model.searchAddresses(zipCode).c(TimeUnit.MILLISECONDS)
            // Results are observed on the main thread so the callbacks can update the view.
            val observable = SingleObserveOn(delayedSearch, AndroidSchedulers.mainThread())
            searchDisposable = qi.c_2(PresenterCallback(this, 7), c7_2(this, 8)).apply {
                observable.subscribe(this)
                // The subscriber is also kept in searchDisposable, so the next query change hands
                // it to compositeDisposable before starting another search.
                addDisposable(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (needsReload) {
            // The flag is checked again inside the lock and cleared there, so if onStart and
            // onResume both see it set, only one reload starts. setLoading(true) before reload
            // also makes any later check see isLoading.
            synchronized(this) {
                if (!isLoading()) {
                    if (needsReload) {
                        needsReload = false
                        setLoading(true)
                        reload()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Same guarded reload as in onResume, so whichever of the two runs first with the flag set
        // does the reload.
        if (needsReload) {
            synchronized(this) {
                if (!isLoading()) {
                    if (needsReload) {
                        needsReload = false
                        setLoading(true)
                        reload()
                    }
                }
            }
        }
    }

    public override fun initialize(context: Context, intent: Intent?) {
        super.initialize(context, intent)
        // Starts on the guide panel, and clearing needsReload below keeps the following onStart
        // and onResume from reloading right after setup.
        updateViewState(1)
        if (!zipCodeQuery.isBlank()) {
            requireView().setZipCode(zipCodeQuery)
        }
        needsReload = false
    }

    override fun onAddressSelected(address: Address) {
        // A blocked click returns before any result is built.
        if (isClickBlocked()) {
            return
        }
        val intent = Intent()
        // The cast throws ClassCastException for any Address that is not a JapanAddress.
        address as JapanAddress
        val userShippingAddress = UserShippingAddress()
        val address_info = userShippingAddress.address
        // Locale.JAPAN.country is "JP"; the country name is then read from CountryNames for
        // LanguageSettings.current.
        address_info.countryCode = Locale.JAPAN.country
        userShippingAddress.address.country =
            CountryNames.getName(requireContext(), LanguageSettings.current, userShippingAddress.address.countryCode)
        userShippingAddress.address.administrativeArea = address.province
        userShippingAddress.address.locality = address.city
        userShippingAddress.address.thoroughfare = address.address1
        userShippingAddress.address.postalCode = address.zipCode
        // putExtra returns the same Intent, so apply hands it to setResultOk before the screen
        // finishes.
        intent.putExtra("address", UserShippingAddressParcel(userShippingAddress)).apply {
            setResultOk(this)
            finish()
        }
    }
}
