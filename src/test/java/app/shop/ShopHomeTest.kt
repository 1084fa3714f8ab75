/*
 * Builds MainActivity with artist 1's global shop chosen, waits for the first tab's ShopFragment,
 * and checks that categories, sales and banners from the server state appear. It then changes the
 * server state and starts a reload through the refresh listener.
 */
package app.shop

import app.config.AppConfig
import app.databinding.ShopHomeBinding
import app.download.ShopType
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import app.main.MainScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.jsonOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.openShopHome
import testsupport.texts

/** The shop home, the main screen's first tab: the chosen shop's banners, categories and sales from the server. */
@RunWith(RobolectricTestRunner::class)
class ShopHomeTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun theFirstTabShowsTheShopAndPullingDownLoadsItAgain() {
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val navigator = (main.getBindingView() as MainScreen).navigator
        awaitMain { navigator.fragmentAt(0) is ShopFragment }
        val home = navigator.fragmentAt(0) as ShopFragment
        val binding = (home.getFragmentView() as ShopDataFragment).getBinding() as ShopHomeBinding
        val tabs = binding.shopCategoryTabView.tabLayout
        awaitMain { tabs.tabCount == 2 }
        // The two tabs are the server's categories for artist 1's GL shop, in order.
        assertEquals(listOf("Album", "Merch"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        awaitMain { layOut(binding.root); "First Light (CD)" in texts(binding.categoryViewPager) }
        // coerceAtMost(1) turns this into "at least one banner": 0 banners give 0 and fail, while
        // 3 give 1 and pass.
        assertEquals(1, binding.bannerRecyclerView.adapter!!.itemCount.coerceAtMost(1))

        // Category 13 is added only to the server state, so the tabs change only once the reload
        // fetches again.
        shop.state.categories.add(jsonOf("categoryId" to 13L, "artistId" to 1L, "shop" to "GL", "categoryName" to "Photo"))
        // The refreshing flag is set as a pull would set it, before the listener is called
        // directly.
        binding.swipeRefreshLayout.isRefreshing = true
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(binding.swipeRefreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitMain { tabs.tabCount == 3 }
        assertEquals("Photo", tabs.getTabAt(2)!!.text.toString())
    }

    /** An artist's shop that this app does not know (a shop the server has added) leaves the home shown. */
    @Test
    fun anArtistsShopUnknownToTheAppLeavesTheHomeShown() {
        (shop.state.artists().first { (it["artistId"] as Number).toLong() == 1L }["shops"] as MutableList<Any?>)
            .add(jsonOf("shop" to "KR", "name" to "Korea"))
        // Opening the home and showing its sales is the whole check here; an extra KR shop must
        // not stop either.
        val (_, binding) = openShopHome()
        awaitMain { layOut(binding.root); "First Light (CD)" in texts(binding.categoryViewPager) }
    }
}
