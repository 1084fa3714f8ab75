package testsupport

import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.CartFragment
import app.cart.shipping.ShippingGroupSaleView
import app.cart.shipping.ShippingGroupView
import app.config.AppConfig
import app.download.ShopType
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import stubserver.list
import stubserver.long
import stubserver.obj

/** Signed in to artist [artistId]'s Global shop with sale [saleId] alone in the cart: the detail the cart tab's row opens (request 10002). */
fun ShopServerRule.openSaleFromCart(saleId: Long, artistId: Long = 1L): ShopDetailActivity {
    signIn()
    AppConfig.update(artist = Artist().apply { id = artistId; name = "Aurora Lane" },
        artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
    val stock = state.sales.map { it.obj() }.first { it["saleId"].long() == saleId }["options"].list().first().obj()["saleStockId"]
    state.cart.clear()
    state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to saleId, "saleStockId" to stock, "quantity" to 1L))
    val host = TabHost.show(CartFragment()).get()
    val list: RecyclerView = host.findViewById(R.id.shippingGroupRecyclerView)
    fun rows() = list.children.filterIsInstance<ShippingGroupView>().flatMap { (it.binding.salesLayout as ViewGroup).children }.filterIsInstance<ShippingGroupSaleView>()
    awaitMain { rows().any() }
    rows().first().binding.saleLayout.performClick()
    return Robolectric.buildActivity(ShopDetailActivity::class.java, host.startedScreen(ShopDetailActivity::class.java)).setup().get()
        .also { shadowOf(it).clearNextStartedActivities() }
}
