package app.callbacks

import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.shop.list.ShopTabPresenter
import io.reactivex.functions.Consumer

/**
 * The artist shop chosen in a screen's artist picker has been kept ([artist], [artistShop]): the
 * screen shows it. Kind 3: the category tab screen names the new artist and shop in its toolbar
 * and loads that shop's categories.
 */
class ArtistShopConsumer(
    private val presenter: Any,
    private val artist: Artist,
    private val artistShop: ArtistShop,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            else -> (presenter as ShopTabPresenter).run {
                releaseLock()
                updateToolbar()
                exitRequested = true
                loadShopList(isRefresh = true)
            }
        }
    }
}
