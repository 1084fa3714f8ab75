/*
 * Drives the artist-shop selection screen. onReceiveIntent reads the artist and shop parcels into
 * _artistInfo and sets exitRequested. onStart and onResume then call fetchArtistShop, which clears
 * that flag, so the request runs once per received intent. The fetch calls ApiGateway with
 * RequestCall, observes the result on the main thread, flat-maps it through ArtistShopLambda with
 * the selected artist shop, and hands success and failure to SelectArtistLambda callbacks. Back
 * press instead starts a one-time ScreenAction on the bound view, and each observer is passed to
 * addDisposable.
 */
package co.valmetro.weply.screen.shop.selectartist

import analytics.AddressTracker
import android.content.Context
import android.content.Intent
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.shop.list.CallbackWrapper
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import repository.RequestCall
import rx.SingleSchedulers
import selectartist.ArtistShopLambda
import selectartist.SelectArtistBlock
import selectartist.SelectArtistDomain
import shop.artist.select.SelectArtistFragment
import selectartist.SelectArtistLambda
import ui.BlockRunner
import app.artist.shop.SelectedArtistShop
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import api.ApiGateway

class SelectArtistPresenter(activity: BaseActivity2, domain: SelectArtistDomain) : BaseExceptionPresenter<SelectArtistFragment, SelectArtistDomain>(activity, domain),
    ActivityPresenter {

    val _disposables = AddressTracker()
    var _artistInfo: SelectedArtistShop? = null
    var artistInfo: SelectedArtistShop? get() = _artistInfo; set(value) { _artistInfo = value }
    var _loaded = true

    /**
     * Only the first call, while _loaded is true, starts the subscription; later calls skip it.
     * Back is always handled here.
     */
    override fun handleBackPressed(): Boolean {
        if(_loaded) {
            _loaded = false

            val view = activity.bindingView as SelectArtistFragment
            // subscribeOn with the main-thread scheduler makes the ScreenAction callable run on
            // the main thread, whatever thread subscribes.
            val source = SingleFromCallable(app.callbacks.ScreenAction(view, 16)).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            val single = SingleSchedulers.observeOn(source, source, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0)
            // Success goes to SelectArtistLambda 0 and failure to SelectArtistLambda 1, each
            // wrapped in a CallbackWrapper.
            val observer = ConsumerSingleObserver(
                    CallbackWrapper(10, SelectArtistLambda(this, 0)),
                    CallbackWrapper(11, SelectArtistLambda(this, 1)))
            single.subscribe(observer)
            addDisposable(observer)
        }

        return true
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onPause() {}

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // If either parcel is missing, the screen finishes before exitRequested is set, so onStart
        // and onResume never fetch.
        val artistInfo = intent?.getParcelableExtra<ArtistParcel>("artist")
        if (artistInfo == null) {
            finishActivity()
            return
        }

        val artistShopInfo = intent?.getParcelableExtra<ArtistShopParcel>("artistShop")

        if (artistShopInfo == null) {
            finishActivity()
            return
        }

        // Setting exitRequested marks a pending fetch, which the next onStart or onResume carries
        // out.
        _artistInfo = SelectedArtistShop(artistInfo.artist, artistShopInfo.artistShop)
        exitRequested = true
    }

    override fun onStart() {
        // onStart and onResume both try to fetch, but the first successful call clears
        // exitRequested, so the other returns early.
        if (exitRequested) {
            fetchArtistShop(false)
        }
        // Runs on every start and resume, whether or not a fetch was pending.
        BlockRunner.tryBlock(SelectArtistBlock.INSTANCE)
    }

    override fun onResume() {
        if (exitRequested) {
            fetchArtistShop(false)
        }
        BlockRunner.tryBlock(SelectArtistBlock.INSTANCE)
    }

    /**
     * Holding the presenter's lock keeps the check and the clear of exitRequested together, so two
     * concurrent calls can't both start a request.
     */
    @Synchronized
    fun fetchArtistShop(reload: Boolean) {
        if (isFinishingOrDestroyed()) return

        // A call with no pending intent does nothing, whatever the value of reload.
        if (!exitRequested) return

        val artistInfo = _artistInfo
        if(artistInfo == null) {
            // without a selected artist shop the app is restarted from its launcher activity
            val context = activity.hostContext
            val pckManager = context.packageManager
            val intent = pckManager.getLaunchIntentForPackage(context.packageName)
            intent?.let {
                // NEW_TASK with CLEAR_TASK starts the launcher activity as the root of a fresh
                // task and drops this screen's stack.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // A failure to start is ignored, and a null launch intent skips the start.
                // exitRequested is not cleared on this path, so the next onStart or onResume tries
                // again.
                try {
                    context.startActivity(it)
                } catch (e: Exception) {
                }
            }
        } else {
            // The flag is cleared before the request is built, so the onResume that follows
            // onStart does not issue a second request.
            exitRequested = false
            setLocked(false)

            val request = ApiGateway.call(RequestCall.INSTANCE)
            val single = SingleObserveOn(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // ArtistShopLambda receives the API result together with the selected artist shop and
            // returns the SingleSource that the flat map subscribes to. The observer sees only
            // that inner result.
            val onResult = CallbackWrapper(7, ArtistShopLambda(this, artistInfo))
            val observer = ConsumerSingleObserver(
                    CallbackWrapper(8, SelectArtistLambda(this, 2)),
                    CallbackWrapper(9, SelectArtistLambda(this, 3)))
            // subscribes through the flat map and reports failures the way Single.subscribe does
            try {
                SingleFlatMap(single, onResult as Function<Any?, SingleSource<Any?>>).subscribe(observer)
            } catch (e: NullPointerException) {
                // A NullPointerException is rethrown unchanged. Any other throwable is passed to
                // RxJavaPlugins.onError, then wrapped as a NullPointerException with the original
                // error as its cause.
                throw e
            } catch (e: Throwable) {
                io.reactivex.plugins.RxJavaPlugins.onError(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
            addDisposable(observer)
        }
    }
}
