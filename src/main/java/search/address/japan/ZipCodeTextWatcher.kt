/*
 * Reacts to each edit of the zip-code field by starting a fresh address lookup. The delete icon
 * follows whether the text is blank, the previous lookup's observer is taken out of the
 * presenter's disposables, and the new text is stored as the address. Blank text clears the
 * results and returns to the guide. Otherwise a request is sent after 300 ms and observed on the
 * main thread, and its success or failure goes to AddressSearchCallback case 0 or 1. Only
 * afterTextChanged does any work.
 */
package search.address.japan

import app.download.ServerEnvironment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.AddressSearchBindingBase
import app.raffle.ActionCallback
import app.shop.callbacks.ZipValidationCallable
import co.valmetro.weply.screen.common.search.address.japan.SearchAddressPresenter
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class ZipCodeTextWatcher(
    private val binding: AddressSearchBindingBase,
    private val screen: AddressSearchScreen
):TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            val str = s.toString()
            if (str != null) {
                binding.deleteImageView.visibility =
                    if (str.isNotBlank()) View.VISIBLE else View.GONE
                var presenter=screen.getPresenter()as SearchAddressPresenter
                var code = s.toString()
                var currentDisposable=presenter.disposable
                if (currentDisposable != null) {
                    presenter.disposables.remove(currentDisposable)
                }
                presenter.address=code
                // isBlank also counts whitespace, so e.g. three spaces clear the results and send
                // no request.
                if (code.isBlank()) {
                    presenter.addressResults.clear()
                    (presenter.getBindingView() as AddressSearchScreen).showAddresses(presenter.addressResults)
                    presenter.state=AddressSearchState.GUIDE
                }else {
                    // Looks up the addresses for the zip code and delivers the result on the main thread
                    val url = ServerEnvironment.addressServiceUrl("https://apigateway.example/validateAddress/prod?zip=") + URLEncoder.encode(code, "UTF-8")
                    val source = ApiGateway.call(ZipValidationCallable(url, 2)).delaySubscription(300, TimeUnit.MILLISECONDS)
                    val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                    val single = SingleObserveOn(source, scheduler)
                    val observer = ConsumerSingleObserver(
                        ActionCallback(2, AddressSearchCallback(presenter, 0)),
                        ActionCallback(3, AddressSearchCallback(presenter, 1))
                    )
                    single.subscribe(observer)
                    // The observer is recorded so the next edit can find it and remove it before
                    // starting another lookup.
                    presenter.disposable=observer
                    presenter.addDisposable(observer)
                }
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
