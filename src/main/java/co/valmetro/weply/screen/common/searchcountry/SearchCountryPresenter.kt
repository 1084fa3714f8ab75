/*
 * Presenter for a country picker that fills its list from parcels in the launching intent, and
 * closes the screen when none arrive. onReceiveIntent copies each parcel's shippingCountry into
 * shippingCountries and clears exitRequested. onStart and onResume call loadCountries only while
 * exitRequested is set. That call fetches nothing: it only clears the flag and sets lock.
 */
package co.valmetro.weply.screen.common.searchcountry

import android.content.Context
import android.content.Intent
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.artist.DomainInterface
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.parcel.ShippingCountryParcel
import observers.CallbackObserver
import app.searchcountry.SearchCountryScreen

class SearchCountryPresenter(
    activity: BaseActivity2, domainInterface: DomainInterface
) : BaseExceptionPresenter<SearchCountryScreen, DomainInterface>(activity, domainInterface),
    ActivityPresenter {

    var disposable: CallbackObserver? = null
    /**
     * Filled only by onReceiveIntent, which appends, so a second intent adds its countries after
     * the first.
     */
    val shippingCountries = ArrayList<Any?>()

    @Synchronized
    fun loadCountries(force: Boolean) {
        if (!isFinishingOrDestroyed) {
            if (exitRequested) {
                exitRequested = false
                lock = true
            }
        }
    }

    override fun onStart() {
        if (exitRequested) {
            loadCountries(true)
        }
    }

    override fun onResume() {
        if (exitRequested) {
            loadCountries(true)
        }
    }

    override fun onPause() {
        // No-op；
    }

    override fun handleBackPressed(): Boolean = false

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            val parcels: ArrayList<ShippingCountryParcel>? =
                intent.getParcelableArrayListExtra("shippingCountryList")
            parcels?.forEach { parcel -> shippingCountries.add(parcel.shippingCountry) }
            // A missing or empty list finishes the activity; otherwise exitRequested is cleared,
            // so onStart and onResume skip loadCountries.
            if (shippingCountries.isNotEmpty()) exitRequested =
                false else finishActivity()
        } else {
            finishActivity()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // No-op；
    }
}
