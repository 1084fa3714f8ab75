/*
 * Drives the address search panels from an incoming address. onReceiveIntent copies the "address"
 * extra into the address field, shows the guide panel and sets exitRequested to false. As a
 * result, onStart and onResume do not call refreshAddresses after it. showState makes exactly one
 * of the guide, result and no-result panels visible, and setting state routes through it.
 */
package co.valmetro.weply.screen.common.search.address.japan

import android.content.Context
import android.content.Intent
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.databinding.AddressSearchBindingBase
import co.valmetro.weply.base.BaseExceptionPresenter
import io.reactivex.internal.observers.ConsumerSingleObserver
import search.address.japan.AddressSearchApi
import search.address.japan.AddressSearchScreen
import search.address.japan.SearchAddressState
import co.valmetro.weply.entity.Address

class SearchAddressPresenter(activity: BaseActivity2, domainInterface: AddressSearchApi) :
    BaseExceptionPresenter<AddressSearchScreen, AddressSearchApi>(activity, domainInterface),
    ActivityPresenter {

    override fun handleBackPressed(): Boolean {
        return false;
    }

    @Synchronized
    fun refreshAddresses(runWork: Boolean) {
        if (isFinishingOrDestroyed) return
        if (!exitRequested) return;
        exitRequested = false

        setLocked(true)

        releaseLock()
    }

    /** The state shown; setting it switches the panels. */
    var state: SearchAddressState = SearchAddressState.GUIDE
        set(value) {
            field = value
            showState(value)
        }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A null intent or a missing extra keeps the previous address, which is empty at first.
        address = intent?.getStringExtra("address") ?: address
        // Calling showState directly switches the panels but leaves the state field at its old
        // value.
        showState(SearchAddressState.GUIDE)

        if (!address.isBlank()) {
            ((activity.bindingView as AddressSearchScreen).binding as AddressSearchBindingBase).addressText.setText(address);
        }

        // With the flag false, the onStart and onResume checks skip refreshAddresses.
        exitRequested = false
    }

    var address: String = ""

    var disposable: ConsumerSingleObserver<*>? = null
    val addressResults = ArrayList<Address>()

    fun showState(state: SearchAddressState) {
        val view = activity.bindingView as AddressSearchScreen
        // Each ordinal shows exactly one panel. For example, ordinal 2 shows only the no-result
        // panel, and an ordinal above 2 changes nothing.
        when (state.ordinal) {
            0 -> view.apply {
                showGuide(true)
                showNoResult(false)
                showResult(false)
            }

            1 -> view.apply {
                showGuide(false)
                showNoResult(false)
                showResult(true)
            }

            2 -> view.apply {
                showGuide(false)
                showNoResult(true)
                showResult(false)
            }
        }
    }


    override fun onResume() {
        if (exitRequested)
            refreshAddresses(true)
    }

    override fun onPause() {
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onStart() {
        if (exitRequested)
            refreshAddresses(true)
    }
}
