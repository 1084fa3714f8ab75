/*
 * Drives the address search screen. It takes the initial keyword from the launch intent and starts
 * in the guide state. Each keyword change replaces any held search with a new repository search,
 * and that search reports to consumers that hold this presenter. Picking a Korean address converts
 * it into a UserShippingAddress and returns it to the caller with RESULT_OK. Every pick that is
 * not blocked by processing closes the screen. Loading is switched off at creation and nothing in
 * this class switches it back on, so the refresh paths in onStart and onResume stay idle.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import co.valmetro.weply.BeNXApplication
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Address
import co.valmetro.weply.entity.KoreaAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import core.framework.app.databinding.ActivitySearchAddressBinding
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressDomain
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressDomainInterface
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressErrorConsumer
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressPresenterInterface
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressResultConsumer
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressView
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressViewInterface
import core.framework.app.util.PackageUtils
import core.framework.mvp.BaseMvpActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchAddressPresenter
internal constructor(activity: BaseMvpActivity<SearchAddressPresenterInterface, SearchAddressViewInterface>,
                     domainInterface: SearchAddressDomainInterface)
    : BaseExceptionPresenter<SearchAddressViewInterface, SearchAddressDomainInterface>(activity, domainInterface),
        SearchAddressPresenterInterface {

    // Holds the current search subscription so the next keyword change can remove it before
    // storing another.
    private var subscription: Disposable? = null

    private var keyword: String = ""
    // Emptied and pushed to the view when the keyword becomes blank.
    private val addresses: MutableList<Address> = ArrayList()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ends any loading state. The returned data is not read.
        stopLoading()

    }

    override fun onCreate(context: Context, intent: Intent?) {
        // A missing intent or extra keeps the empty default keyword.
        intent?.getStringExtra("address")?.let {
            keyword = it
        }
        showState(SearchState.GUIDE)

        // The casts assume the view is a SearchAddressView backed by ActivitySearchAddressBinding.
        if (keyword.isNotBlank()) {
            ((view as SearchAddressView).getDataBinding() as ActivitySearchAddressBinding).keywordEditText.setText(keyword)
        }
        // Because loading is off from here on, the isLoadingAllowed checks in onStart and onResume
        // both fail.
        allowLoading(false)
    }

    override fun onStart() {
        if (isLoadingAllowed) {
            loadAddresses(isRefresh = true)
        }
    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onResume() {
        if (isLoadingAllowed) {
            loadAddresses(isRefresh = true)
        }
    }

    override fun onPause() {

    }

    override fun onAddressClick(address: Address) {
        // Taps are ignored while the base class reports work in progress.
        if (isProcessing) {
            return
        }
        // Only a KoreaAddress produces a result. Any other Address type reaches finish without
        // setResult.
        when (address) {
            is KoreaAddress -> {
                val intent = Intent().putExtra("address", UserShippingAddressParcel(address.run {
                    UserShippingAddress().apply {
                        this.address.countryCode = Locale.KOREA.country
                        this.address.country = PackageUtils.PackageHelper.getCountryName(hostContext, this.address.countryCode)

                        this.address.administrativeArea = administrativeArea
                        this.address.locality = locality
                        this.address.postalCode = zipCode
                        // Keeps the road address from the first occurrence of the road name
                        // onward. For example, roadAddress "Jung-gu Sejong-daero 110" with road
                        // "Sejong-daero" gives "Sejong-daero 110".
                        this.address.thoroughfare = roadAddress.substring(roadAddress.indexOf(road))
                    }
                }))
                setResult(Activity.RESULT_OK, intent)
            }
        }
        finish()
    }

    override fun onBackPressed() {
        finishWithoutProcessing()
    }

    override fun onKeywordChanged(keyword: String) {
        // The previous subscription is removed before a new one is stored, so at most one search
        // is held at a time.
        removeDisposable(subscription)

        this.keyword = keyword

        // A blank keyword, including one that is only whitespace, clears the list and shows the
        // guide without querying.
        if (keyword.isBlank()) {
            addresses.clear()
            view.addresses = addresses
            showState(SearchState.GUIDE)
        } else {
            // Searches with the app language code and the new keyword. The cast assumes the domain
            // is the SearchAddressDomain that the activity creates.
            subscription = (domainInterface as SearchAddressDomain).addressRepository
                .searchAddress(BeNXApplication.LANGUAGE_CODE, this.keyword)
                .b(500L, TimeUnit.MILLISECONDS)
                .a(AndroidSchedulers.mainThread())
                .a(SearchAddressResultConsumer(this), SearchAddressErrorConsumer(this))
            // The subscription is also kept in the subscription field, so the next keyword change
            // can remove it.
            addDisposable(subscription)
        }
    }

    override fun hasOptionsMenu(): Boolean = false

    @Synchronized
    private fun loadAddresses(isRefresh: Boolean) {
        // Re-entry guard. The method returns while a load runs or while loading is off, and
        // @Synchronized keeps two callers from passing the guard together.
        if (isLoading || !isLoadingAllowed) {
            return
        }

        allowLoading(false)

        startLoading(isRefresh)

        // Loading stops right after it starts, because no request is made in between.
        stopLoading()
    }

    private fun showState(state: SearchState) {
        // SEARCH_RESULT returns early, so it is the only state that sets isPage to true. GUIDE and
        // NO_SEARCH_RESULT fall through to the line that sets it to false.
        when (state) {
            SearchState.GUIDE -> {
                view.isGuidePage = true
                view.isNoSearchResultPage = false
            }
            SearchState.SEARCH_RESULT -> {
                view.isGuidePage = false
                view.isNoSearchResultPage = false
                view.isPage = true
                return
            }
            SearchState.NO_SEARCH_RESULT -> {
                view.isGuidePage = false
                view.isNoSearchResultPage = true
            }
        }
        view.isPage = false
    }

    enum class SearchState {
        GUIDE,
        SEARCH_RESULT,
        NO_SEARCH_RESULT
    }
}
