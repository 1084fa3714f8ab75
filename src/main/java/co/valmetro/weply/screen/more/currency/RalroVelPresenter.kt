package co.valmetro.weply.screen.more.currency

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import api.ApiGateway
import app.artist.ArtistShopSessionBase
import app.base.BaseActivity2
import app.currency.setting.CurrencyTypeListHandler
import app.currency.setting.RalroVelScreen
import app.data.mapping.ResponseMapper
import app.download.ShopType
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import currency.CurrencyType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * Lists the currencies the selected shop sells in (GET settings/currencies) with the current one
 * selected; the screen's button returns the selected one (ClickDispatcher kind 18).
 */
class RalroVelPresenter(activity: BaseActivity2, domainInterface: ArtistShopSessionBase) :
    BaseExceptionPresenter<RalroVelScreen, ArtistShopSessionBase>(activity, domainInterface) {

    var currencyType: CurrencyType? = null
    var selectedShopType: ShopType? = null

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        selectedShopType = (intent?.getParcelableExtra<Parcelable>("artistShop") as ArtistShopParcel?)?.artistShop?.shopType
        currencyType = intent?.getSerializableExtra("currencyType") as CurrencyType?
        exitRequested = true
    }

    /** Loads the list once per intent, on the first start or resume after it. */
    @Synchronized
    fun load() {
        if (isFinishingOrDestroyed() || !exitRequested) return
        exitRequested = false
        val shop = selectedShopType ?: return finishActivity()
        setLocked(true)
        val observer = ConsumerSingleObserver(
            Consumer<Any?> { CurrencyTypeListHandler(this, shop).invoke(it!!) },
            Consumer<Throwable> { handleThrowable(it) }
        )
        ApiGateway.call(ResponseMapper.CURRENCY_CODES_REQUEST).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        addDisposable(observer)
    }

    override fun onStart() = load()

    override fun onResume() = load()

    /** The close button: the screen ends with no currency chosen. */
    fun refreshIfNeeded() {
        if (isLocked()) return
        finishActivity()
    }

    fun handleThrowable(e: Throwable) = handleError(e, true)
}
