/*
 * Loads the data for a currency settings page in two stages. First a preference read and a
 * currency-codes request are zipped and combined by CurrencyPairFactory. Then a flat-map turns
 * that value into a further Single built by a callback. The final value or any error reaches one
 * of two callbacks on the main-thread scheduler. The view-model Lazy is public and also exposed as
 * domainHolder; onInit and onDestroy read its value to attach and detach selectedState, so onInit
 * must run first.
 */
package co.valmetro.weply.screen.servicesetting.currency

import app.returndetail.internal.SwitchedFunctionAdapter
import android.content.Context
import android.os.Bundle
import ralrovel.ShopCurrencyDefaultsMerger
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import search.address.us.Function2Adapter
import ralrovel.CurrencyFragmentCallback
import ralrovel.CurrencyPage
import ralrovel.CurrencyPairFactory
import ralrovel.CurrencyServiceFunction
import ralrovel.CurrencyViewModel
import app.async.jobs.PrefReadTask
import mainthread.Schedulers
import app.data.mapping.ResponseMapper
import app.cart.actions.PresenterObserver
import io.reactivex.Single
import app.services.AnalyticsServices
import app.base.BaseFragment2
import app.base.BasePresenter2
import tasks.DeferredSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import api.ApiGateway

class CurrencyFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: CurrencyViewModel) :
    BaseExceptionFragmentPresenter<CurrencyPage, CurrencyViewModel>(fragment, domainInterface),
    BasePresenter2 {

    val viewModelLazy = lazy(CurrencyServiceFunction(this))
    private lateinit var selectedState: PresenterObserver
    /**
     * Returns the Lazy itself, not its value, so callers must read value, which triggers the
     * lookup if it has not run yet.
     */
    val domainHolder get() = viewModelLazy

    @Synchronized fun loadCurrencies(fromCache: Boolean) {
        // @Synchronized locks on the presenter, so checking and clearing initialized cannot
        // interleave between two callers.
        if (isInactive || !initialized) return
        initialized = false
        setLocked(true)
        // SingleFlatMap subscribes to the zip, passes its result to the mapper and then subscribes
        // to the SingleSource the mapper returns; only that inner result reaches the success
        // callback, and an error from either stage goes to the error callback.
        val disposable = SingleFlatMap(
            Single.zip(
                DeferredSingle(PrefReadTask(0), 0).subscribeOn(AnalyticsServices.secondaryService),
                ApiGateway.call(ResponseMapper.CURRENCY_CODES_REQUEST),
                Function2Adapter(CurrencyPairFactory, 12)
            ),
            SwitchedFunctionAdapter(20, CurrencyFragmentCallback(this, 0)) as Function<Any?, SingleSource<Any?>>
        ).observeOn(Schedulers.mainThread())
            .subscribe(
                SwitchedFunctionAdapter(21, CurrencyFragmentCallback(this, 1)),
                SwitchedFunctionAdapter(22, CurrencyFragmentCallback(this, 2))
            )

        addDisposable(disposable)
    }

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = PresenterObserver(this, 10)
        viewModelLazy.value.selection.observe(lifecycleOwner, selectedState)
        initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModelLazy.value.selection.removeObserver(selectedState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        // onInit leaves initialized false, so this load starts only after initialized has been set
        // true.
        if (initialized) {
            loadCurrencies(true)
        }
    }
}
