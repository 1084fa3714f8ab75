/*
 * Saves the chosen shop type when a dialog is confirmed, then runs two dependent steps in order
 * and reports the outcome on the Android main thread. The constructor's mode picks the presenter
 * family. Mode 0 expects a BaseExceptionFragmentPresenter backed by ArtistShopRepository and uses
 * ArtistShopSelectFunction. Any other mode expects a BaseExceptionPresenter backed by
 * ArtistShopSessionBase and uses ArtistShopSessionFunction. On success the given block runs, and
 * errors go to the matching ErrorHandlers entry.
 */
package app.artist

import app.config.ResultCallback
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import app.download.ShopType
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.ArtistNShops
import co.valmetro.weply.entity.ArtistShop
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn

class ArtistShopConfirmAction(
    val owner: androidx.lifecycle.LifecycleEventObserver,
    val service: ShopType,
    val shops: ArtistNShops,
    val shop: ArtistShop,
    val block: () -> Unit,
    val mode: Int
) : DialogClickListener2 {

    /**
     * Both branches build the same chain: saveShopType, then a flatMap through step 2, then a
     * flatMap through step 3, each wrapped in ResultCallback. Step 3 starts only after step 2's
     * SingleSource succeeds. If owner is not the type the mode casts to, a ClassCastException is
     * thrown before anything is saved.
     */
    override fun onDialogAction(simpleListDialog: SimpleListDialog) {
        when (mode) {
            0 -> {
                val presenter = owner as BaseExceptionFragmentPresenter<*, *>
                val saved = (presenter.domainInterface as ArtistShopRepository).saveShopType(service)
                val selected = SingleFlatMap(saved, ResultCallback(16, ArtistShopSelectFunction(presenter, shops, shop, 2)) as Function<Any?, SingleSource<Any?>>)
                val resolved = SingleFlatMap(selected, ResultCallback(17, ArtistShopSelectFunction(presenter, shops, shop, 3)) as Function<Any?, SingleSource<Any?>>)
                // observeOn moves the success and error callbacks onto the main thread, so the
                // block and the error handler run there.
                val observed = SingleObserveOn(resolved, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                val observer = ConsumerSingleObserver(
                    InvokeBlockConsumer(block, 0),
                    ResultCallback(18, ErrorHandlers.fragmentHandler)
                )
                observed.subscribe(observer)
                // ConsumerSingleObserver is itself a Disposable, so the live subscription is
                // handed to the presenter once it has started.
                presenter.addDisposable(observer)
            }
            else -> {
                val presenter = owner as BaseExceptionPresenter<*, *>
                val saved = (presenter.domainInterface as ArtistShopSessionBase).saveShopType(service)
                val selected = SingleFlatMap(saved, ResultCallback(2, ArtistShopSessionFunction(presenter, shops, shop, 2)) as Function<Any?, SingleSource<Any?>>)
                val resolved = SingleFlatMap(selected, ResultCallback(3, ArtistShopSessionFunction(presenter, shops, shop, 3)) as Function<Any?, SingleSource<Any?>>)
                val observed = SingleObserveOn(resolved, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                val observer = ConsumerSingleObserver(
                    InvokeBlockConsumer(block, 1),
                    ResultCallback(4, ErrorHandlers.presenterHandler)
                )
                observed.subscribe(observer)
                presenter.addDisposable(observer)
            }
        }
    }
}
