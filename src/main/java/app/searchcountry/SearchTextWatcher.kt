/*
 * Runs a delayed country search on each edit of the search field. Each edit first drops the
 * previous search from the presenter's disposables. A blank query then clears the list; any other
 * query starts a background lookup delayed by 300 ms, whose result replaces the adapter's
 * countries. Before every change the selection is cleared.
 */
package app.searchcountry

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.async.jobs.BackgroundTask
import app.databinding.SearchBaseBinding
import app.raffle.ActionCallback
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.ShippingCountry
import co.valmetro.weply.screen.common.searchcountry.SearchCountryPresenter
import java.util.concurrent.TimeUnit
import observers.CallbackObserver
import scheduling.Schedulers
import tasks.DeferredSingle
import tasks.SingleSubscribeOn

class SearchTextWatcher(
    val binding: SearchBaseBinding,
    val screen: SearchCountryScreen
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val query = s.toString()
        binding.clearImageView.visibility = if (query.isBlank()) View.GONE else View.VISIBLE

        val presenter = screen.presenter as SearchCountryPresenter

        // This runs before the blank check, so clearing the field also drops the pending search.
        presenter.disposable?.let { oldDisposable ->
            presenter.disposables.remove(oldDisposable)
        }

        // Blank or whitespace-only text clears the list and starts no search.
        if (query.isBlank()) {
            (presenter.activity.bindingView as SearchCountryScreen).updateCountries(null)
            return
        }

        // Search countries for the query and hand the result or the error to the presenter
        val single = SingleSubscribeOn(
            DeferredSingle(BackgroundTask(3, presenter, query), 0)
                .delaySubscription(300, TimeUnit.MILLISECONDS),
            Schedulers.defaultScheduler(),
            0
        )
        // On success the list is copied before it reaches the adapter; errors go to the shared
        // handler along with the presenter.
        val disposable = CallbackObserver(0, ActionCallback(18, { countriesObj: Any? ->
                @Suppress("UNCHECKED_CAST")
                val countries = countriesObj as MutableList<ShippingCountry>
                (presenter.activity.bindingView as SearchCountryScreen).updateCountries(countries.toList())
            }), ActionCallback(19, { throwable: Any? ->
                BaseExceptionPresenter.handleError(
                    presenter,
                    throwable as Throwable,
                    false,
                    6
                )
            }))
        single.subscribe(disposable)

        // Kept so that the next edit can find and remove this search.
        presenter.disposable = disposable
        presenter.addDisposable(disposable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Any edit voids the chosen country and disables confirm, so a stale choice cannot be
        // submitted.
        screen.adapter.selectedCountry = null
        if (binding.confirmButton.isEnabled) {
            binding.confirmButton.isEnabled = false
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
