/*
 * Presenter for an address search screen. onReceiveIntent takes an optional "address" extra, shows
 * the guide panel, pre-fills the search field and then clears exitRequested. onStart and onResume
 * call reloadIfIdle only while that flag is set, so right after onReceiveIntent those calls do
 * nothing. showState drives the three panels of the SearchAddressActivity2 view, keeping exactly
 * one visible.
 */
package co.valmetro.weply.screen.common.search.address.korea

import android.content.Context
import android.content.Intent
import app.base.ActivityPresenter
import app.base.ActivityViewBase
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import app.databinding.AddressSearchBindingBase2
import app.searchaddress.SearchAddressActivity2
import app.searchaddress.SearchAddressRepository
import searchaddress.SearchState
import app.searchaddress.AddressInterface
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver

class SearchAddressPresenter(activity: BaseActivity2, domainInterface: SearchAddressRepository) :
    BaseExceptionPresenter<SearchAddressActivity2, SearchAddressRepository>(activity, domainInterface), ActivityPresenter {

    var disposables4: ConsumerSingleObserver<*>? = null

    /**
     * This holds the last address received. An intent without the extra keeps the earlier value,
     * which starts empty.
     */
    var address = ""

    val items = ArrayList<AddressInterface>()

    override fun handleBackPressed() = false

    /** The running search, dropped when the keyword changes, and the keyword it is for. */
    var searchDisposable: Disposable? = null
    var keyword = ""

    /**
     * Public alias for showState, so other classes can switch panels.
     */
    fun setSearchState(state: SearchState) = showState(state)

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A null intent or a missing "address" extra falls back to the current value instead of
        // clearing it.
        address = intent?.getStringExtra("address") ?: address
        showState(SearchState.GUIDE)
        // Only a non-blank address is written into the search field. An empty or whitespace-only
        // value leaves the field as it is.
        if (address.isBlank().not()) {
            val view: ActivityViewBase = activity.screenView as SearchAddressActivity2
            (view.binding as AddressSearchBindingBase2).searchEditText.setText(address)
        }
        // Cleared after setup, so the onStart and onResume checks skip reloadIfIdle until
        // something sets the flag again.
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
     * Synchronized on the presenter, so two callers can't both see exitRequested as true and both
     * enter the locked block.
     */
    @Synchronized
    fun reloadIfIdle(force: Boolean) {
        if (isFinishingOrDestroyed()) {
            return
        }

        // The flag is cleared before locking, so a second call finds it false and returns.
        // setLocked(true) and releaseLock() then run back to back.
        if (exitRequested) {
            exitRequested = false

            setLocked(true)

            releaseLock()
        }
    }

    /**
     * Each branch shows one panel and hides the other two. For example, NO_SEARCH_RESULT hides the
     * guide and results and shows the no-result panel.
     */
    fun showState(state: SearchState) {
        when (state) {
            SearchState.GUIDE -> {
                (activity.screenView as SearchAddressActivity2).setGuideVisible(true)
                (activity.screenView as SearchAddressActivity2).setNoResultVisible(false)
                (activity.screenView as SearchAddressActivity2).setResultVisible(false)
            }

            SearchState.NO_SEARCH_RESULT -> {
                (activity.screenView as SearchAddressActivity2).setGuideVisible(false)
                (activity.screenView as SearchAddressActivity2).setNoResultVisible(true)
                (activity.screenView as SearchAddressActivity2).setResultVisible(false)
            }

            SearchState.SEARCH_RESULT -> {
                (activity.screenView as SearchAddressActivity2).setGuideVisible(false)
                (activity.screenView as SearchAddressActivity2).setNoResultVisible(false)
                (activity.screenView as SearchAddressActivity2).setResultVisible(true)
            }
        }
    }
}
