/*
 * Loads the data for a language settings page by zipping country options with the language-codes
 * request and combining the pair through LanguagePairFactory. The request's response is first
 * mapped by LanguageCodeMapper. The result or error reaches LanguageResultHandler on the
 * main-thread scheduler. selectedState is attached to viewModel.selection in onInit and detached
 * in onDestroy. Loading is gated by the initialized flag, which loadLanguages clears and onStart
 * checks.
 */
package co.valmetro.weply.screen.servicesetting.language

import app.returndetail.internal.SwitchedFunctionAdapter
import android.content.Context
import android.os.Bundle
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import search.address.us.Function2Adapter
import app.async.jobs.ShippingSingles
import app.language3.LanguageCodeMapper
import app.language3.LanguagePairFactory
import app.language3.LanguageResultHandler
import app.language3.LanguageSettingsHost
import app.language3.LanguageView
import app.language3.ServiceLookup
import mainthread.Schedulers
import app.data.mapping.ResponseMapper
import app.cart.actions.PresenterObserver
import io.reactivex.Single
import app.base.BaseFragment2
import app.base.BasePresenter2
import app.billing.shipping.ActivityIntents
import api.ApiGateway

class LanguageFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: LanguageSettingsHost) :
    BaseExceptionFragmentPresenter<LanguageView, LanguageSettingsHost>(fragment, domainInterface),
    BasePresenter2 {

    private val viewModelLazy = lazy(ServiceLookup(this))
    val viewModel by viewModelLazy
    private lateinit var selectedState: PresenterObserver

    private val domainHolder = ActivityIntents(22)

    @Synchronized fun loadLanguages(fromCache: Boolean) {
        if (isInactive || !initialized) return
        initialized = false
        setLocked(true)
        val disposable = Single.zip(
            ShippingSingles.fetchCountryOptions(),
            ApiGateway.call(ResponseMapper.LANGUAGE_CODES_REQUEST).map(SwitchedFunctionAdapter(23, LanguageCodeMapper)),
            Function2Adapter(LanguagePairFactory, 14)
        ).observeOn(Schedulers.mainThread())
            .subscribe(
                SwitchedFunctionAdapter(24, LanguageResultHandler(this, 0)),
                SwitchedFunctionAdapter(25, LanguageResultHandler(this, 1))
            )
        addDisposable(disposable)
    }

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = PresenterObserver(this, 11)
        // Runs after the lateinit selectedState is assigned, and onDestroy depends on this same
        // instance to remove it.
        viewModel.selection.observe(lifecycleOwner, selectedState)
        initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.selection.removeObserver(selectedState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        // onInit leaves initialized false, so a load starts here only once initialized has been
        // set true.
        if (initialized) {
            loadLanguages(true)
        }
    }
}
