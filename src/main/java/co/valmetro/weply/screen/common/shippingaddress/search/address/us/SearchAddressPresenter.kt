/*
 * Drives US address search through autocomplete predictions. Each keyword change hands the
 * previous search to d.e, then pairs the domain's prediction search with its address settings
 * request. Only the predictions are kept, and on the main thread they are shown while the guide,
 * empty and result panels switch. Tapping a prediction fetches the full USAddress by place id,
 * returns it under the "address" extra and finishes. One session token, created with the
 * presenter, goes with every prediction search and with the detail lookup.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.address.us

import android.content.Context
import android.content.Intent

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.USAddress
import co.valmetro.weply.entity.USPredictionAddress

import common.RxExtensions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

import mvp.BaseActivity

import usaddress.SearchAddressDomainInterface
import usaddress.SearchAddressIntentActivityModel
import usaddress.SearchAddressPresenterInterface
import usaddress.SearchAddressViewImpl
import usaddress.SearchAddressViewInterface

class SearchAddressPresenter(activity: BaseActivity, model: SearchAddressIntentActivityModel) :
    BaseExceptionPresenter<SearchAddressViewInterface, SearchAddressDomainInterface>(activity, model),
    SearchAddressPresenterInterface {

    var keyword: String = ""
    /**
     * One list instance is reused for every result, and it is cleared and refilled before each
     * setAddresses call.
     */
    val predictions: ArrayList<USPredictionAddress> = ArrayList()
    var searchSubscription: qi.c_2<List<USPredictionAddress>>? = null
    /**
     * A random UUID string created once per presenter and not reassigned in this class, so all
     * searches and the final detail request of one screen share it.
     */
    var sessionToken: String = UUID.randomUUID().toString()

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
        // Blank input never reaches the domain. The predictions are emptied and the guide panel
        // returns.
        if (keyword.isBlank()) {
            predictions.clear()
            getView().setAddresses(predictions)
            applyUiState(SearchAddressViewImpl.UiState.SELECTION)
        } else {
            val predictionSingle: ii.l_2<List<USPredictionAddress>> =
                domain.searchAddresses(this.keyword, sessionToken)
            val settingsSingle = domain.getAddressSettings()
            val searchObserver = qi.c_2<List<USPredictionAddress>>(
                { result ->
                    predictions.clear()
                    predictions.addAll(result)
                    getView().setAddresses(predictions)
                    // Zero predictions show the empty panel, and any other count shows the list.
                    applyUiState(if (result.isEmpty()) SearchAddressViewImpl.UiState.EMPTY else SearchAddressViewImpl.UiState.RESULT)
                },
                {
                    // A failed search looks the same to the user as no matches: an empty list and
                    // the empty panel.
                    predictions.clear()
                    getView().setAddresses(predictions)
                    applyUiState(SearchAddressViewImpl.UiState.EMPTY)
                }
            )
            SingleObserveOn(
                ii.l_2.i(
                    predictionSingle,
                    vi.m_2(settingsSingle) { false },
                    { result: List<USPredictionAddress>, _: Any -> result }
                ).c(TimeUnit.MILLISECONDS),
                AndroidSchedulers.mainThread()
            ).subscribe(searchObserver)
            searchSubscription = searchObserver
            addDisposable(searchObserver)
        }
    }

    override fun onPredictionClick(prediction: USPredictionAddress) {
        // A prediction without a placeId is ignored before the loading check, and no request is
        // made.
        val placeId = prediction.placeId ?: return
        if (isLoading()) {
            return
        }
        // Loading is set before the request, so repeated taps return early until a callback clears
        // it.
        setLoading(true)
        val addressSingle: ii.l_2<USAddress> =
            domain.getAddressDetail(placeId, sessionToken, prediction.description ?: "")
        val addressObserver = qi.c_2<USAddress>(
            {
                setLoading(false)
                // The USAddress goes back as the "address" extra and the screen closes. On error
                // only loading is cleared, and the user stays on the list to pick again.
                setResult(Intent().putExtra("address", it))
                finish()
            },
            {
                setLoading(false)
            }
        )
        RxExtensions.applySchedulers(addressSingle, addressSingle, AndroidSchedulers.mainThread()).a(addressObserver)
        addDisposable(addressObserver)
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
