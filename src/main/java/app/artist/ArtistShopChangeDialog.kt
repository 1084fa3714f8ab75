package app.artist

import alert.DialogExtensions
import app.download.ShopType
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Company

/**
 * An activity presenter's form of ArtistShopResolveFunction, for a link into another shop: given
 * the companies (List<Company>), the user is asked to change the selected artist and shop to the
 * artist [artistId]'s [shopType] shop. Change saves it (ArtistShopConfirmAction) and then runs
 * [positiveBlock]; cancel runs [negativeBlock]. Without such a shop the user is told so.
 */
class ArtistShopChangeDialog(
    val presenter: BaseExceptionPresenter<*, *>,
    val artistId: Long,
    val shopType: ShopType,
    val positiveBlock: () -> Unit,
    val negativeBlock: () -> Any?,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val cancel = { negativeBlock(); Unit }
        @Suppress("UNCHECKED_CAST")
        val shops = (p1 as List<Company>).flatMap { it.artistNShops }.find { it.id == artistId }
        val shop = shops?.shopList?.find { it.shopType == shopType }
        if (shops == null || shop == null) DialogExtensions.showMessageDialog(
            presenter.activity.getBindingView(),
            presenter.getStringRes(R.string.artistshop_alert_display_n_changeshop),
            presenter.getStringRes(R.string.t_ok),
            PresenterDismissListener(presenter, cancel, mode),
            41
        ) else DialogExtensions.showConfirmDialog(
            presenter.activity.getBindingView(),
            presenter.getFormattedString(R.string.t_change_your_artist_and_shop_preference, shops.name + "/" + shop.name),
            presenter.getStringRes(R.string.t_change),
            ArtistShopConfirmAction(presenter, shopType, shops, shop, positiveBlock, mode),
            presenter.getStringRes(R.string.t_cancel),
            InvokeBlockDialogAction(cancel, mode),
            CancelBlockListener(cancel, mode),
            null,
            257
        )
    }
}
