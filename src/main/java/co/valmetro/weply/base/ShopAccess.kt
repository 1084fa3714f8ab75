package co.valmetro.weply.base

import android.net.Uri
import api.ApiGateway
import app.artist.InvokeBlockDialogAction
import app.artist.ShopChoiceDialogAction
import app.base.ActivityViewBase
import app.data.mapping.ResponseMapper
import app.dialog.SimpleListDialog
import app.download.ShopType
import co.valmetro.weply.R
import co.valmetro.weply.entity.Company
import dialogbuilder.AlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * A link to another artist's or shop's page (an activity presenter's form of what
 * ArtistShopResolveFunction does for the tabs): the artist's [shopType] shop is looked up among
 * the companies, and the user is asked to change the selected artist and shop to it. On change
 * ShopChoiceDialogAction stores the choice and hands [deepLink] to [listener]; cancelling runs
 * [block]; a failed lookup goes to [onError].
 */
fun BaseExceptionPresenter<*, *>.requireShopAccess(
    deepLink: Uri,
    artistId: Long,
    shopType: ShopType,
    listener: (Any?) -> Any?,
    block: () -> Any?,
    onError: (Any?) -> Any?,
) {
    val observer = ConsumerSingleObserver(Consumer<Any?> { value ->
        @Suppress("UNCHECKED_CAST")
        val shops = (value as List<Company>).flatMap { it.artistNShops }.find { it.id == artistId }
        val shop = shops?.shopList?.find { it.shopType == shopType }
        val view = activity.getBindingView() as ActivityViewBase
        view.dismissDialogs()
        view.dialog = SimpleListDialog(AlertDialogBuilder(activity).apply {
            if (shops == null || shop == null) {
                message = getStringRes(R.string.artistshop_alert_display_n_changeshop)
                positiveText = getStringRes(R.string.t_ok)
                positiveListener = InvokeBlockDialogAction({ block() }, 0)
            } else {
                message = getFormattedString(R.string.t_change_your_artist_and_shop_preference, shops.name + "/" + shop.name)
                positiveText = getStringRes(R.string.t_change)
                positiveListener = ShopChoiceDialogAction(this@requireShopAccess, shopType, shops, shop, { listener(it) }, deepLink, { block() })
                negativeText = getStringRes(R.string.t_cancel)
                negativeListener = InvokeBlockDialogAction({ block() }, 0)
            }
        }).also { it.show() }
    }, Consumer<Throwable> { onError(it) })
    ApiGateway.call(ResponseMapper.COMPANIES_REQUEST).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    addDisposable(observer)
}
