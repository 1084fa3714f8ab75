/*
 * Loads the senders for checkout shipping from ApiGateway whenever the exitRequested flag is set.
 * onReceiveIntent picks up an optional syvaZa selection, sets the adapter language and raises the
 * flag. The next onStart or onResume then calls refreshView, which clears the flag, locks the
 * presenter and subscribes to the senders stream, with results delivered on the main thread. An OK
 * result for request 10000 raises the flag again, so the following resume reloads the list.
 */
package co.valmetro.weply.screen.shop.checkout.shipping.sender.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import api.ApiGateway
import app.artist.DomainInterface
import app.base.BaseActivity2
import app.config.AppConfig
import app.data.mapping.UserMapFunction
import app.shipping.sender.SenderListCallback
import app.shipping.sender.SenderListScreen
import app.shipping.sender.SyvaZaListRepository
import app.shipping.sender.SyvaZaListView
import app.shop.checkout.FunctionConsumer
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn

class SyvaZaListPresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface
) : BaseExceptionPresenter<SenderListScreen, SyvaZaListRepository>(activity, domainInterface),
    SyvaZaListView {

    /**
     * Never assigned in this class; reading it before something else assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var senders: ArrayList<UserSyvaZa>

    /**
     * Null until onReceiveIntent receives a syvaZa parcel.
     */
    var syvaZa: UserSyvaZa? = null

    @Synchronized
    fun refreshView(refresh: Boolean) {
        // Loads only when a refresh was requested. onStart and onResume both call this, and the
        // flag is cleared on the next line, so only the first of the two starts a load;
        // @Synchronized keeps the check and the clear together.
        if (isFinishingOrDestroyed() || !exitRequested) {
            return
        }
        exitRequested = false
        setLocked(true)
        // Loads the senders and reports success or failure back to this presenter
        val senderSingle = ApiGateway.call(UserMapFunction.SHIPPING_SENDERS_STREAM)
        val scheduler = AndroidSchedulers.mainThread()
        // Observed on the Android main thread, so both callbacks run on the UI thread whatever
        // thread the API call finishes on.
        val observedSingle = SingleObserveOn(senderSingle, scheduler)
        // In ConsumerSingleObserver, the first consumer receives the success value and the second
        // receives the error.
        val observer = ConsumerSingleObserver(
            FunctionConsumer(21, SenderListCallback(this, 0)),
            FunctionConsumer(22, SenderListCallback(this, 1))
        )
        observedSingle.subscribe(observer)
        // The observer is also a Disposable, and is handed to the presenter's addDisposable.
        addDisposable(observer)
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun handleBackPressed(): Boolean = false

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // If there is no syvaZa extra, the current selection stays as it is.
        intent?.getParcelableExtra<UserSyvaZaParcel>("syvaZa")?.let {
            syvaZa = it.userSyvaZa
        }

        (activity.bindingView as SenderListScreen).apply {
            adapter.setLanguage(AppConfig.language)
        }
        // Raising the flag here makes the following onStart or onResume perform the first load.
        exitRequested = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        // Released first, for any request code or result.
        unlock()

        if (requestCode == 10000) {
            // Only an OK result for request 10000 triggers a reload. onActivityResult runs before
            // onResume, so that resume fetches the list again.
            if (resultCode == Activity.RESULT_OK) {
                exitRequested = true
            }
        }
    }

    override fun onStart() {
        if (exitRequested) {
            refreshView(true)
        }
    }

    override fun onPause() {}

    override fun onResume() {
        if (exitRequested) {
            refreshView(true)
        }
    }

}
