/*
 * Confirm action that saves a shop-type choice, runs a two-step selection chain and reports the
 * outcome on the main thread. The private constructor holds all state, and the two public
 * constructors fix mode. A fragment presenter with a DeepLinkParser gives mode 0, which uses
 * ArtistShopRepository with ArtistShopSelectFunction. An activity presenter with a Uri gives mode
 * 1, which uses ArtistShopSessionBase with ArtistShopSessionFunction. On success a PairAction
 * built from extra and listener runs; on failure block runs through InvokeBlockFunction.
 */
package app.artist

import android.net.Uri
import app.config.ResultCallback
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import app.download.DeepLinkParser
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

class ShopChoiceDialogAction private constructor(
    val mode: Int,
    val owner: androidx.lifecycle.LifecycleEventObserver,
    val service: ShopType,
    val shops: ArtistNShops,
    val shop: ArtistShop,
    val extra: Any,
    val listener: (Any) -> Unit,
    val block: () -> Unit
) : DialogClickListener2 {

    /**
     * Fragment form; extra must be a DeepLinkParser because mode 0 casts it back to one.
     */
    constructor(
        owner: BaseExceptionFragmentPresenter<*, *>,
        service: ShopType,
        shops: ArtistNShops,
        shop: ArtistShop,
        extra: DeepLinkParser,
        listener: (Any) -> Unit,
        block: () -> Unit
    ) : this(0, owner, service, shops, shop, extra, listener, block)

    /**
     * Activity form; listener comes before extra here, the reverse of the fragment form, and extra
     * must be a Uri for mode 1's cast.
     */
    constructor(
        owner: BaseExceptionPresenter<*, *>,
        service: ShopType,
        shops: ArtistNShops,
        shop: ArtistShop,
        listener: (Any) -> Unit,
        extra: Uri,
        block: () -> Unit
    ) : this(1, owner, service, shops, shop, extra, listener, block)

    override fun onDialogAction(simpleListDialog: SimpleListDialog) {
        when (mode) {
            0 -> {
                val presenter = owner as BaseExceptionFragmentPresenter<*, *>
                val saved = (presenter.domainInterface as ArtistShopRepository).saveShopType(service)
                // Uses steps 0 then 1 of ArtistShopSelectFunction. Each flatMap starts only after
                // the previous Single succeeds, so the artist shop is saved after saveShopType and
                // the follow-up result comes after that.
                val selected = SingleFlatMap(saved, ResultCallback(13, ArtistShopSelectFunction(presenter, shops, shop, 0)) as Function<Any?, SingleSource<Any?>>)
                val resolved = SingleFlatMap(selected, ResultCallback(14, ArtistShopSelectFunction(presenter, shops, shop, 1)) as Function<Any?, SingleSource<Any?>>)
                val observed = SingleObserveOn(resolved, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // PairAction gets the parser before listener here, whereas mode 1 passes listener
                // before the Uri.
                val observer = ConsumerSingleObserver(
                    app.callbacks.PairAction(2, extra as DeepLinkParser, listener),
                    ResultCallback(15, InvokeBlockFunction(block, 0))
                )
                observed.subscribe(observer)
                // The observer doubles as the Disposable handed to the presenter.
                presenter.addDisposable(observer)
            }
            else -> {
                val presenter = owner as BaseExceptionPresenter<*, *>
                // The activity branch uses ArtistShopSessionBase in place of the fragment
                // repository.
                val saved = (presenter.domainInterface as ArtistShopSessionBase).saveShopType(service)
                // Steps 4 then 5 of ArtistShopSessionFunction run in order, each after the
                // previous Single succeeds.
                val selected = SingleFlatMap(saved, ResultCallback(5, ArtistShopSessionFunction(presenter, shops, shop, 4)) as Function<Any?, SingleSource<Any?>>)
                val resolved = SingleFlatMap(selected, ResultCallback(6, ArtistShopSessionFunction(presenter, shops, shop, 5)) as Function<Any?, SingleSource<Any?>>)
                val observed = SingleObserveOn(resolved, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                val observer = ConsumerSingleObserver(
                    app.callbacks.PairAction(4, listener, extra as Uri),
                    ResultCallback(7, InvokeBlockFunction(block, 1))
                )
                observed.subscribe(observer)
                presenter.addDisposable(observer)
            }
        }
    }
}
