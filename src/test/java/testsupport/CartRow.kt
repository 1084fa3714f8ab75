package testsupport

import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.CartFragment
import app.cart.actions.CartFragmentView
import app.cart.shipping.ShippingGroupSaleView
import app.cart.shipping.ShippingGroupView
import app.config.AppConfig
import app.databinding.CartBinding
import app.download.ShopType
import app.main.MainScreen
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.jsonOf
import stubserver.list
import stubserver.long
import stubserver.obj

/**
 * The cart tab (tab 1) as the launcher's main screen shows it once its tab is tapped, on the chosen
 * shop (artist 1's Global shop when none is chosen), signed in or not.
 */
class CartTab(signedIn: Boolean = true) {
    val controller: ActivityController<MainActivity>
    val host: MainActivity get() = controller.get()
    val view: CartFragmentView get() = ((host.getBindingView() as MainScreen).navigator.fragmentAt(1) as CartFragment).getFragmentView() as CartFragmentView
    val binding: CartBinding get() = view.binding as CartBinding
    val presenter: CartFragmentPresenter get() = view.getPresenter() as CartFragmentPresenter
    val list: RecyclerView get() = binding.shippingGroupRecyclerView

    init {
        // The account module's first read of its store (started by the app) comes before the sign-in.
        awaitMain { co.evlera.account.EvleraService.userStore != null }
        if (signedIn) signIn()
        if (AppConfig.artistShop.shopType == null) chooseGlobalShop()
        controller = openMainTab(R.id.cartTextView)
        awaitMain { (host.getBindingView() as MainScreen).navigator.fragmentAt(1) is CartFragment }
    }
}

/** Signed in to artist [artistId]'s Global shop with sale [saleId] alone in the cart: the detail the cart tab's row opens (request 10002). */
fun ShopServerRule.openSaleFromCart(saleId: Long, artistId: Long = 1L): ShopDetailActivity {
    AppConfig.update(artist = Artist().apply { id = artistId; name = "Aurora Lane" },
        artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
    val stock = state.sales.map { it.obj() }.first { it["saleId"].long() == saleId }["options"].list().first().obj()["saleStockId"]
    state.cart.clear()
    state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to saleId, "saleStockId" to stock, "quantity" to 1L))
    val tab = CartTab()
    val host = tab.host
    val list = tab.list
    fun rows() = list.children.filterIsInstance<ShippingGroupView>().flatMap { (it.binding.salesLayout as ViewGroup).children }.filterIsInstance<ShippingGroupSaleView>()
    awaitMain { rows().any() }
    rows().first().binding.saleLayout.performClick()
    return Robolectric.buildActivity(ShopDetailActivity::class.java, host.startedScreen(ShopDetailActivity::class.java)).setup().get()
        .also { shadowOf(it).clearNextStartedActivities() }
}
