/*
 * Drives the Korean address search. Each keyword change first hands the previous search to d.e,
 * then starts a new domain search for the app locale. On the main thread it refills the shared
 * addresses list and uses applyUiState to switch between the guide, empty and result panels.
 * Picking a KoreaAddress copies its fields into a new UserShippingAddress with Korea as the
 * country, returns it as a UserShippingAddressParcel under the "address" extra, and finishes.
 * keyword, addresses and searchSubscription carry the state between these calls.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.address.korea

import android.content.Context
import android.content.Intent

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Address
import co.valmetro.weply.entity.KoreaAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import koreaaddress.SearchAddressDomainInterface
import koreaaddress.SearchAddressIntentActivityModel
import koreaaddress.SearchAddressPresenterInterface
import koreaaddress.SearchAddressViewImpl
import koreaaddress.SearchAddressViewInterface

import mvp.BaseActivity

import preferences.SystemPreferences

import util.CountryUtils

class SearchAddressPresenter(activity: BaseActivity, model: SearchAddressIntentActivityModel) :
    BaseExceptionPresenter<SearchAddressViewInterface, SearchAddressDomainInterface>(activity, model),
    SearchAddressPresenterInterface {

    /**
     * Holds the last keyword received; initialize pushes it back into the view only when it is not
     * blank.
     */
    var keyword: String = ""
    /**
     * One list instance is reused for every result, and it is cleared and refilled before each
     * setAddresses call.
     */
    val addresses: ArrayList<Address> = ArrayList()
    /**
     * Holds the most recent search observer, so the next keyword change can pass it to d.e before
     * starting another search.
     */
    var searchSubscription: qi.c_2<List<KoreaAddress>>? = null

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
        // The flag is checked outside the lock and again inside, so onStart and onResume running
        // one after the other refresh at most once while the flag is set.
        if (needsDataLoad) {
            synchronized(this) {
                if (!isFinished() && needsDataLoad) {
                    needsDataLoad = false

                    setLoading(true)
                    requestRefresh()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (needsDataLoad) {
            synchronized(this) {
                if (!isFinished() && needsDataLoad) {
                    needsDataLoad = false

                    setLoading(true)
                    requestRefresh()
                }
            }
        }
    }

    override fun initialize(context: Context, intent: Intent?) {
        super.initialize(context, intent)

        // Starts with only the guide panel showing, because no search has run yet.
        applyUiState(SearchAddressViewImpl.UiState.SELECTION)
        if (!keyword.isBlank()) {
            getView().setKeyword(keyword)
        }

        // Cleared here, so the onStart and onResume blocks skip requestRefresh when the screen
        // first appears.
        needsDataLoad = false
    }

    override fun onCloseClick() {
        close()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        requestRefresh()
    }

    override fun onKeywordChanged(keyword: String) {
        searchSubscription?.let { d.e(it) }
        this.keyword = keyword
        // Blank input such as "  " never reaches the domain. The list is emptied and the guide
        // panel returns.
        if (keyword.isBlank()) {
            addresses.clear()
            getView().setAddresses(addresses)
            applyUiState(SearchAddressViewImpl.UiState.SELECTION)
        } else {
            val searchObserver = qi.c_2<List<KoreaAddress>>(
                { result ->
                    addresses.clear()
                    addresses.addAll(result)
                    getView().setAddresses(addresses)
                    // An empty result list shows the empty panel, and any other result shows the
                    // list. For example, 3 matches give RESULT.
                    applyUiState(if (result.isEmpty()) SearchAddressViewImpl.UiState.EMPTY else SearchAddressViewImpl.UiState.RESULT)
                },
                {
                    // A failed search looks the same to the user as no matches: an empty list and
                    // the empty panel.
                    addresses.clear()
                    getView().setAddresses(addresses)
                    applyUiState(SearchAddressViewImpl.UiState.EMPTY)
                }
            )
            // SingleObserveOn delivers both the result and the error callback on the Android main
            // thread, where the view is updated.
            SingleObserveOn(
                domain.searchAddresses(SystemPreferences.locale, keyword)
                    .c(TimeUnit.MILLISECONDS),
                AndroidSchedulers.mainThread()
            ).subscribe(searchObserver)
            this.searchSubscription = searchObserver
            addDisposable(searchObserver)
        }
    }

    override fun onAddressClick(address: Address?) {
        // Taps are ignored while loading. Any address that is not a KoreaAddress, null included,
        // finishes the screen without setting a result.
        if (isLoading()) {
            return
        }

        when (address) {
            is KoreaAddress -> {
                val shippingAddress = UserShippingAddress()
                // The country code is fixed to Korea's, and the country name is looked up for the
                // app's current locale.
                shippingAddress.address.countryCode = Locale.KOREA.country
                shippingAddress.address.country = CountryUtils.getCountryName(
                    requireContext(),
                    SystemPreferences.locale,
                    shippingAddress.address.countryCode
                )
                shippingAddress.address.administrativeArea = address.administrativeArea
                shippingAddress.address.locality = address.locality
                shippingAddress.address.postalCode = address.zipCode
                shippingAddress.address.subLocality = address.emdNm
                // Road name followed by the rest of the road address, without the parenthesized part
                val bracketIndex = address.roadAddress.indexOf("(")
                val roadAddress = if (bracketIndex >= 0) {
                    address.roadAddress.substring(0, bracketIndex)
                } else {
                    address.roadAddress
                }
                shippingAddress.address.thoroughfare =
                    (address.road + roadAddress.split(address.road).last()).trim()
                val intent = Intent().putExtra("address", UserShippingAddressParcel(shippingAddress))
                setResult(intent)
            }
        }
        finish()
    }

    /**
     * Shows one of the guide, empty and result panels for the given state and hides the other two.
     */
    fun applyUiState(state: SearchAddressViewImpl.UiState) {
        when (state) {
            SearchAddressViewImpl.UiState.SELECTION -> {
                getView().setGuideVisible(true)
                getView().setEmptyVisible(false)
                getView().setResultVisible(false)
            }
            SearchAddressViewImpl.UiState.RESULT -> {
                getView().setGuideVisible(false)
                getView().setEmptyVisible(false)
                getView().setResultVisible(true)
            }
            SearchAddressViewImpl.UiState.EMPTY -> {
                getView().setGuideVisible(false)
                getView().setEmptyVisible(true)
                getView().setResultVisible(false)
            }
        }
    }
}
