/*
 * Turns each edit of the search field into a US place-autocomplete request. A blank query clears
 * the results and shows the guide. Otherwise, Google autocomplete predictions are zipped with the
 * UPS city whitelist, corrected by PredictionAddressCorrector, observed on the main thread and
 * handed to SearchAddressCallback. The presenter keeps the latest request's observer so the next
 * edit can drop it.
 */
package search.address.us

import app.download.ServerEnvironment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.AddressBindingBase
import callbacks.ConsumerAdapter
import co.valmetro.weply.screen.common.search.address.us.SearchAddressPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import places.PlacesCallables
import places.PlacesMapper
import tasks.UrlTask
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class SearchKeywordWatcher(
    val binding: AddressBindingBase,
    val host: SearchAddressView) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable is ignored, leaving the icon, the results and any pending request as
        // they were.
        if (editable == null)
            return

        val query = editable.toString()
        val deleteImageView = binding.deleteImageView
        // The clear icon shows only while the text has non-whitespace characters.
        deleteImageView.visibility =
                if (query?.isBlank() == false)
                    View.VISIBLE
                else View.GONE

        with(host.presenter as SearchAddressPresenter) {
            val address = editable.toString()
            // The previous request's observer is removed from the presenter's disposables before
            // the new address is stored.
            disposables5?.let(disposables::remove)
            this.address = address
            if (address.isBlank()) {
                items.also {
                    it.clear()
                    (activity.viewController as SearchAddressView).showResults(it)
                }
                setSearchState(SearchState.GUIDE)
            } else {
                (domainInterface as PlaceAutocompleteSource).run {
                    val query = this@with.address
                    val token = this@with.sessionId
                    placesApi.run {
                        // The query is URL-encoded as UTF-8, and results are limited to English
                        // and to the US.
                        val url = ServerEnvironment.addressServiceUrl("https://maps.googleapis.com/maps/api/place/autocomplete")
                            .plus("/json?input=${URLEncoder.encode(query, "UTF-8")}")
                            .plus("&key=YOUR_API_KEY")
                            .plus("&language=en")
                            .plus("&components=country:us")
                            .plus("&sessiontoken=${token}")
                        val google = ApiGateway.call(UrlTask(url, 4))
                        val whiteList = SingleMap(ApiGateway.call(PlacesCallables.WHITE_LIST_REQUEST), PlacesMapper(5))
                        // Pairs the predictions with the UPS city whitelist to correct their localities
                        val predictions = Single.zip(google, whiteList, Function2Adapter(PredictionAddressCorrector, 0))
                            .delaySubscription(300, TimeUnit.MILLISECONDS)
                        // The zip waits 300 ms after subscription before either call starts, and
                        // its result is moved to the main thread because the callbacks update
                        // views.
                        val observable = SingleObserveOn(predictions, AndroidSchedulers.mainThread())
                        // The first consumer takes the zipped list on success, and the second
                        // takes an error from either call.
                        val observer = ConsumerSingleObserver(
                            ConsumerAdapter(6, SearchAddressCallback(this@with, 0)),
                            ConsumerAdapter(7, SearchAddressCallback(this@with, 1)))
                        observable.subscribe(observer)
                        // The observer is kept so the next edit can remove it, and it is also
                        // registered with the presenter.
                        this@with.disposables5 = observer
                        this@with.addDisposable(observer)
                    }
                }
            }
        }
    }

    /**
     * Only the final text matters, so the earlier hooks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
