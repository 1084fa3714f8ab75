/*
 * Handles the outcomes of the address search and of address selection for SearchAddressPresenter,
 * with the tag choosing the branch. Results and failures refill the presenter's items list, set
 * the search state and redraw through SearchAddressView. A selected address is either checked and
 * turned into a UserAddress returned as the activity result, or rejected with a toast. Throwable
 * inputs are routed to the overloaded invoke.
 */
package search.address.us

import android.content.Intent
import app.config.AppConfig
import co.valmetro.weply.R
import co.valmetro.weply.entity.USAddress
import co.valmetro.weply.entity.USPredictionAddress
import co.valmetro.weply.entity.UserAddress
import co.valmetro.weply.entity.parcel.UserAddressParcel
import co.valmetro.weply.screen.common.search.address.us.SearchAddressPresenter
import locale.CountryNameResolver
import ui.spinner.StyledToast
import java.util.Locale

// tag 0: search results, 1: search failure, 2: selected address, else: error
class SearchAddressCallback(
    val presenter: SearchAddressPresenter,
    val tag: Int) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                // Unchecked cast; a null list makes the addAll below throw NullPointerException.
                val predictions = p1 as List<USPredictionAddress>?
                presenter.items.also {
                    // The presenter's list is refilled in place rather than replaced, so the same
                    // instance reaches showResults and the adapter.
                    it.clear()
                    it.addAll(predictions!!)
                    if (it.size == 0)
                        presenter.setSearchState(SearchState.NO_SEARCH_RESULT)
                    else presenter.setSearchState(SearchState.SEARCH_RESULT)
                    (presenter.activity.viewController as SearchAddressView).showResults(it)
                }
            }
            // Casting to Throwable? selects the operator overload below, where tag 1 clears the
            // results.
            1 -> invoke(p1 as Throwable?)
            2 -> {
                val address = p1 as USAddress
                with(presenter) {
                    // The lock is released before the check, so both the accepted and the rejected
                    // branch leave it free.
                    releaseLock()
                    val country = address.country
                    val activity = presenter.activity
                    val thoroughfare = address.thoroughfare
                    val administrativeArea = address.administrativeArea
                    val locality = address.locality
                    val postalCode = address.postalCode
                    // All five of these fields must be non-blank; the sub-fields may be missing
                    // and are stored as empty strings.
                    if (!country.isNullOrBlank() &&
                        !thoroughfare.isNullOrBlank() &&
                        !administrativeArea.isNullOrBlank() &&
                        !locality.isNullOrBlank() &&
                        !postalCode.isNullOrBlank()){
                        val intent = Intent()
                        val userAddress = UserAddress()
                        // The country code is always the US locale's code, whatever
                        // address.country holds, and the displayed country name is resolved for
                        // the app language.
                        userAddress.countryCode = Locale.US.country
                        userAddress.country =
                            CountryNameResolver.getCountryName(activity.hostContext, AppConfig.language, userAddress.countryCode)
                        userAddress.administrativeArea = address.administrativeArea ?: ""
                        userAddress.subAdministrativeArea = address.subAdministrativeArea ?: ""
                        userAddress.locality = address.locality ?: ""
                        userAddress.subLocality = address.sublocality ?: ""
                        userAddress.postalCode = address.postalCode ?: ""
                        userAddress.thoroughfare = address.thoroughfare ?: ""
                        userAddress.subThoroughfare = address.subThoroughfare ?: ""
                        val addressParcel = UserAddressParcel(userAddress)
                        // The parcel is returned under the key address, then the activity closes.
                        val resultIntent = intent.putExtra("address", addressParcel)
                        setResultIntent(resultIntent)
                        finishActivity()
                    } else {
                        val context = activity.hostContext
                        val errorMessage =
                            getStringRes(R.string.t_search_address_invalid_address_retry)
                        StyledToast.show(context, errorMessage, 0)
                    }
                }
            }
            else -> invoke(p1 as Throwable?)
        }
    }

    operator fun invoke(e: Throwable?) {
        // Any tag other than 1 passes the error to the presenter and asserts that it is non-null.
        when (tag) {
            // Unlike tag 0, this branch draws the empty list before changing the state.
            1 -> {
                presenter.items.also {
                    it.clear()
                    (presenter.activity.viewController as SearchAddressView).showResults(it)
                    presenter.setSearchState(SearchState.NO_SEARCH_RESULT)
                }
            }
            else -> presenter.handleError(e!!)
        }
    }
}
