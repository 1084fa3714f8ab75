/*
 * Loads the data for an artist settings page by zipping three asynchronous sources into one value
 * and delivering it, or an error, to one of two callbacks on the main-thread scheduler. onInit
 * attaches selectedState to viewModel.selection and onDestroy detaches it, so onInit must run
 * first. loadArtists runs only while initialized is true and clears it, and onStart checks the
 * same flag before calling it.
 */
package co.valmetro.weply.screen.servicesetting.artist

import app.returndetail.internal.SwitchedFunctionAdapter
import android.content.Context
import android.os.Bundle
import app.artist2.ArtistLoadCallback
import app.artist2.ArtistServiceLookup
import app.artist2.ArtistShopItemFactory
import app.artist2.ArtistShopView
import app.artist2.ArtistViewModel
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import app.async.jobs.PrefReadTask
import app.async.jobs.ShippingSingles
import mainthread.Schedulers
import app.data.mapping.ResponseMapper
import app.cart.actions.PresenterObserver
import io.reactivex.Single
import app.services.AnalyticsServices
import app.base.BaseFragment2
import app.base.BasePresenter2
import tasks.DeferredSingle
import app.main.Function3Wrapper as SourceCount
import app.main.TriFunction
import api.ApiGateway

class ArtistFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: ArtistViewModel) : BaseExceptionFragmentPresenter<ArtistShopView, ArtistViewModel>(fragment, domainInterface), BasePresenter2 {

    /**
     * The lookup runs once, on the first read of viewModel, which happens in onInit.
     */
    private val viewModelLazy = lazy(ArtistServiceLookup(this))
    val viewModel by viewModelLazy
    /**
     * Assigned only in onInit; reading it earlier, as onDestroy does, throws because the property
     * is lateinit.
     */
    private lateinit var selectedState: PresenterObserver

    @Synchronized fun loadArtists(fromCache: Boolean) {
        // Clearing initialized inside the synchronized method means any later call returns here
        // until initialized is set true again, so only one request starts per reset.
        if (isInactive || !initialized) return
        initialized = false
        setLocked(true)
        // zip waits for all three sources and passes their values to the SourceCount zipper; the
        // first adapter gets the combined value, while an error from any source skips the zipper
        // and reaches the second.
        val disposable = Single.zip(
            DeferredSingle(PrefReadTask(5), 0).subscribeOn(AnalyticsServices.secondaryService),
            ShippingSingles.fetchCountryGroups(),
            ApiGateway.call(ResponseMapper.COMPANIES_REQUEST),
            SourceCount(ArtistShopItemFactory as TriFunction, 1)
        ).observeOn(Schedulers.mainThread())
            .subscribe(
                SwitchedFunctionAdapter(18, ArtistLoadCallback(this, 0)),
                SwitchedFunctionAdapter(19, ArtistLoadCallback(this, 1))
            )
        addDisposable(disposable)
    }

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = PresenterObserver(this, 9)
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
        // onInit leaves initialized false, so a load starts here only after initialized has been
        // set true.
        if (initialized) {
            loadArtists(true)
        }
    }
}
