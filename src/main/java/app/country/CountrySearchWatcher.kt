/*
 * Watches the country search field and runs a delayed background search for each non-blank
 * keyword. Before any edit, it clears the search adapter's selection and disables Confirm. After
 * the edit, it removes the previous search subscription from the presenter's disposables. Then a
 * blank keyword empties the search adapter, and any other keyword starts a new deferred
 * BackgroundTask. That task's result is applied on the main thread by ShippingCountryFunction mode
 * 1, and its errors go to mode 7. The new subscription is stored on the presenter so the next
 * keystroke can find and remove it.
 */
package app.country

import android.text.Editable
import android.text.TextWatcher
import app.async.jobs.BackgroundTask
import app.databinding.ProductSearchBaseBinding
import app.raffle.ActionCallback
import co.valmetro.weply.screen.common.search.country.SelectShippingCountryPresenter
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class CountrySearchWatcher(val binding: ProductSearchBaseBinding, val viewHolder: ShippingCountryPresenter) : TextWatcher {

    override fun afterTextChanged(param1: Editable?) {
        var keyword = param1?.toString()
        if (keyword != null) {
            val deleteImageView = binding.deleteImageView
            // 0 is View.VISIBLE and 8 is View.GONE. The clear button shows only while the text
            // contains something other than whitespace.
            deleteImageView.setVisibility(if (!keyword.isBlank()) 0 else 8)

            val presenter = viewHolder.presenter as SelectShippingCountryPresenter
            // A stored subscription from an earlier keystroke is taken out of the presenter's
            // disposables before anything else. When nothing is stored, this step is skipped.
            val d = presenter.disposable
            if (d != null)
                presenter.disposables.remove(d)

            if (keyword.isBlank()) {
                val searchAdapter = (presenter.activity.getView() as ShippingCountryPresenter).searchAdapter
                searchAdapter.clearItems()
                searchAdapter.notifyDataSetChanged()
            } else {
                val backgroundTask = BackgroundTask(2, presenter, keyword)
                // SingleDefer builds the task's Single only when subscribed. delaySubscription
                // then holds that subscription for 300 ms, so no search work starts until after
                // the pause.
                val s = SingleDefer(backgroundTask as Callable<SingleSource<Any?>>).delaySubscription(300, TimeUnit.MILLISECONDS)
                val scheduler = AndroidSchedulers.mainThread()
                // Results are delivered on the Android main thread, because the success handler
                // changes adapter contents and calls notifyDataSetChanged.
                val s2 = SingleObserveOn(s, scheduler)
                val function1_ontextchnages = ShippingCountryFunction(presenter, 1)
                val actionCallback_1 = ActionCallback(16, function1_ontextchnages)
                val function1_onerrors = ShippingCountryFunction(presenter, 7)
                val actionCallback_2 = ActionCallback(17, function1_onerrors)
                // The success consumer wraps ShippingCountryFunction mode 1, which refills the
                // search adapter. The error consumer wraps mode 7, which falls to its else branch
                // and hands the Throwable to presenter.handleException.
                val callbackObserver = ConsumerSingleObserver(actionCallback_1, actionCallback_2)
                s2.subscribe(callbackObserver)
                // Kept in presenter.disposable so the next afterTextChanged can remove exactly
                // this subscription. It is also registered with the presenter's disposables.
                presenter.disposable = (callbackObserver)
                presenter.addDisposable(callbackObserver)
            }
        }
    }

    /**
     * Runs before every edit, including deletions. A selected search result therefore never
     * survives a change of the keyword, and Confirm has to be re-enabled elsewhere.
     */
    override fun beforeTextChanged(param1: CharSequence?, param2: Int, param3: Int, param4: Int) {
        val searchAdapter = viewHolder.searchAdapter
        searchAdapter.setSelectedCountry(null)
        val binding = binding
        if (binding.confirmButton.isEnabled) {
            binding.confirmButton.isEnabled = false
        }
    }

    override fun onTextChanged(param1: CharSequence?, param2: Int, param3: Int, param4: Int) {
    }
}
