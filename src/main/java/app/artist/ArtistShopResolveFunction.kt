/*
 * Takes a list of companies, finds the entry whose id equals artistId and the shop in it with the
 * requested shop type, then asks the user to confirm switching to that artist and shop. Confirming
 * hands control to ShopChoiceDialogAction. Cancelling by button or back runs block, and any
 * dismissal releases the presenter's lock. When no company lists the artist, a message dialog
 * appears instead, and dismissing it releases the lock and then runs block.
 */
package app.artist

import alert.DialogExtensions
import app.download.DeepLinkParser
import app.download.ShopType
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.ArtistNShops
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.Company
import shop.ShopPreferenceChangeBlock
import shop.ShopPreferenceCloseBlock
import text.StringFormatter

class ArtistShopResolveFunction(
    presenter: BaseExceptionFragmentPresenter<*, *>,
    artistId: Long,
    block: ShopPreferenceCloseBlock,
    shopType: ShopType,
    service: DeepLinkParser,
    listener: ShopPreferenceChangeBlock
) : (Any) -> Unit {

    val presenter: BaseExceptionFragmentPresenter<*, *> = presenter
    val artistId: Long = artistId
    val block: () -> Unit = block
    val shopType: ShopType = shopType
    val service: DeepLinkParser = service
    val listener: (Any) -> Unit = listener

    override fun invoke(p1: Any) {
        val companies = p1 as List<Company>
        // A company matches if any of its artistNShops has this id; when several match, the first
        // in list order wins.
        val company = companies.find { it.artistNShops.any { shops -> shops.id == artistId } }
        if (company != null) {
            val shops: ArtistNShops? = company.artistNShops.find { it.id == artistId }
            if (shops != null) {
                val shop: ArtistShop? = shops.shopList.find { it.shopType == shopType }
                // If the artist has no shop of shopType, no dialog is shown and block is not
                // called. The message embeds shops.name and shop.name joined by a slash, e.g. "A"
                // and "B" give "A/B".
                if (shop != null) DialogExtensions.showConfirmDialog(
                    presenter.activity.getBindingView(),
                    presenter.getFormattedString(
                        R.string.t_change_your_artist_and_shop_preference,
                        StringFormatter.concat(shops.name, "/", shop.name)
                    ),
                    presenter.getStringRes(R.string.t_change),
                    ShopChoiceDialogAction(presenter, shopType, shops, shop, service, listener, block),
                    presenter.getStringRes(R.string.t_cancel),
                    InvokeBlockDialogAction(block, 0),
                    CancelBlockListener(block, 0),
                    DismissDispatchListener(presenter, 0),
                    257
                )
            }
        } else DialogExtensions.showMessageDialog(
            presenter.activity.getBindingView(),
            presenter.getStringRes(R.string.artistshop_alert_display_n_changeshop),
            presenter.getStringRes(R.string.t_ok),
            PresenterDismissListener(presenter, block, 0),
            41
        )
    }
}
