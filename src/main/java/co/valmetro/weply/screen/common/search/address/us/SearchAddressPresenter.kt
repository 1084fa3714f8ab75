/*
 * Presenter for an address search screen backed by PlaceAutocompleteSource. onReceiveIntent reads
 * an optional "address" extra, shows the guide panel, pre-fills the search field and clears
 * exitRequested. Because the flag is cleared there, onStart and onResume skip reloadIfIdle until
 * it is set again. showState switches among the guide, no-results and results panels of
 * SearchAddressView.
 */
package co.valmetro.weply.screen.common.search.address.us

import android.content.Context
import android.content.Intent
import app.base.ActivityPresenter
import app.base.ActivityViewBase
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import app.databinding.AddressBindingBase
import java.util.UUID
import search.address.us.PlaceAutocompleteSource
import search.address.us.SearchAddressView
import usaddress.SearchState
import co.valmetro.weply.entity.USPredictionAddress
import io.reactivex.internal.observers.ConsumerSingleObserver

class SearchAddressPresenter(activity: BaseActivity2, domainInterface: PlaceAutocompleteSource) :
    BaseExceptionPresenter<SearchAddressView, PlaceAutocompleteSource>(activity, domainInterface), ActivityPresenter {

    var disposables5: ConsumerSingleObserver<*>? = null

    /**
     * This holds the last address received. An intent lacking the extra keeps the earlier value,
     * which starts empty.
     */
    var address = ""

    val items = ArrayList<USPredictionAddress>()
    /**
     * A random UUID is generated once per presenter instance and stays fixed for its lifetime.
     */
    val sessionId = UUID.randomUUID().toString()

    override fun handleBackPressed(): Boolean = false

    /**
     * Public alias for showState.
     */
    fun setSearchState(state: SearchState) = showState(state)

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A null intent or a missing "address" extra keeps the current value.
        address = intent?.getStringExtra("address") ?: address
        showState(SearchState.GUIDE)
        // A blank or whitespace-only address leaves the search field untouched.
        if (address.isBlank().not()) {
            val view: ActivityViewBase = activity.screenView as SearchAddressView
            (view.binding as AddressBindingBase).searchEditText.setText(address)
        }

        // With the flag false, the onStart and onResume checks do not call reloadIfIdle.
        exitRequested = false
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onStart() {
        if (exitRequested) {
            reloadIfIdle(true)
        }
    }

    override fun onResume() {
        if (exitRequested) {
            reloadIfIdle(true)
        }
    }

    override fun onPause() {
    }

    /**
     * Synchronized, so concurrent callers can't both pass the exitRequested check.
     */
    @Synchronized
    fun reloadIfIdle(force: Boolean) {
        if (isFinishingOrDestroyed()) {
            return
        }

        // The flag is cleared first, so a repeated call returns without locking. The lock is then
        // set and released immediately.
        if (exitRequested) {
            exitRequested = false

            setLocked(true)

            releaseLock()
        }
    }

    /**
     * Exactly one panel is visible after any branch. For example, SEARCH_RESULT hides the guide
     * and no-results panels.
     */
    fun showState(state: SearchState) {
        when (state) {
            SearchState.GUIDE -> {
                (activity.screenView as SearchAddressView).setGuideVisible(true)
                (activity.screenView as SearchAddressView).setNoResultsVisible(false)
                (activity.screenView as SearchAddressView).setResultsVisible(false)
            }

            SearchState.NO_SEARCH_RESULT -> {
                (activity.screenView as SearchAddressView).setGuideVisible(false)
                (activity.screenView as SearchAddressView).setNoResultsVisible(true)
                (activity.screenView as SearchAddressView).setResultsVisible(false)
            }

            SearchState.SEARCH_RESULT -> {
                (activity.screenView as SearchAddressView).setGuideVisible(false)
                (activity.screenView as SearchAddressView).setNoResultsVisible(false)
                (activity.screenView as SearchAddressView).setResultsVisible(true)
            }
        }
    }

}
