/*
 * Opens the shop home through openShopHome, keeps the MainActivity it returns, and drives taps, a
 * forced reload and scrolling on the home's binding. Started screens are read from that activity
 * as intents. Server state is edited either before the home loads (banner) or after it (ended
 * shop), which decides whether a reload is needed.
 */
package app.shop

import android.content.Intent
import android.view.View
import app.databinding.ShopHomeBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.selectartist.SelectArtistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.jsonOf
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.openShopHome
import testsupport.startedScreen

/**
 * The shop home's banner row and notice rows: a tapped banner or notice opens its page in the in-app browser;
 * a shop found ended on reload shows the ended view, whose setting opens the artist choice; scrolled, the home shows its toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class ShopHomeTapsTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * Set only by home(), so webPage() and startedScreen calls need home() to run first in the
     * test.
     */
    private lateinit var main: MainActivity

    private fun home(): ShopHomeBinding = openShopHome().let { main = it.first; it.second }

    private fun webPage(): Intent = main.startedScreen(co.valmetro.weply.screen.common.web.WebActivity::class.java)

    @Test
    fun aWebViewBannerOpensItsPage() {
        // The first banner is edited before the home loads, so its link is used exactly as given.
        shop.state.banners.first().obj().putAll(jsonOf("linkType" to "WEB_VIEW", "link" to shop.server.url + "static/tour"))
        val binding = home()
        // layOut runs inside the wait because the RecyclerView's children exist only after the
        // data arrives and a layout pass follows.
        awaitMain { layOut(binding.root); binding.bannerRecyclerView.childCount > 0 }
        binding.bannerRecyclerView.getChildAt(0).performClick()
        assertEquals(shop.server.url + "static/tour", webPage().getStringExtra("url"))
    }

    @Test
    fun aNoticeOpensItsPageOnTheShopsWebAddress() {
        val binding = home()
        awaitMain { binding.noticeLayout.childCount == 1 }
        binding.noticeLayout.getChildAt(0).performClick()
        // Unlike a banner, a notice's page is built from the environment's web address plus its
        // notice path, not from the app's API server.
        assertEquals(network.ServerConfig.resolveEnvironment().webUrl + "static/notices/501", webPage().getStringExtra("url"))
    }

    /** The home scrolled past its artist line shows the toolbar with the artist and shop, the category tabs held under it; back at the top, neither. */
    @Test
    fun scrollingTheHomeShowsTheToolbarOverTheCategoryTabs() {
        val binding = home()
        awaitMain { binding.shopCategoryTabView.tabLayout.tabCount > 0 }
        // The 600-pixel height leaves the content taller than the viewport, so the scroll view can
        // scroll.
        layOut(binding.root, 1080, 600)
        val tabs = binding.shopCategoryTabView
        assertFalse(binding.toolbarLayout.isShown)
        // Scrolls until the category tabs' top reaches the top of the viewport.
        binding.scrollView.scrollTo(0, binding.contentLayout.top + tabs.top)
        assertTrue(binding.toolbarLayout.isShown)
        // The toolbar text joins the artist label and the shop name with a middle dot.
        assertEquals("AURORA · Global", binding.toolbarTextView.text.toString())
        // The tabs are translated so that their top sits at the scroll offset plus the toolbar's
        // height, just under the toolbar.
        assertEquals(binding.scrollView.scrollY + binding.toolbarLayout.height.toFloat(), binding.contentLayout.top + tabs.y)
        binding.scrollView.scrollTo(0, 0)
        assertFalse(binding.toolbarLayout.isShown)
        // Back at the top, the tabs' translation is reset to zero.
        assertEquals(0f, tabs.translationY)
    }

    @Test
    fun anEndedShopsSettingOpensTheArtistChoice() {
        val binding = home()
        awaitMain { binding.shopCategoryTabView.tabLayout.tabCount > 0 }
        // The global shop is marked ended only after the home has loaded, so just the reload sees
        // it.
        val global = shop.state.artists().first { it["artistId"].long() == 1L }["shops"].list().first { it.obj()["shop"] == "GL" }
        global.obj()["ended"] = true
        // The refresh listener is read through SwipeRefreshLayout's private mListener field to
        // start a reload without a pull gesture. A rename of that field in the library breaks this
        // line.
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(binding.swipeRefreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitMain { binding.shopEndedArtistLayout.isShown }
        assertFalse(binding.contentLayout.isShown)
        binding.shopEndedArtistView.findViewById<View>(R.id.settingTextView)!!.performClick()
        val choice = main.startedScreen(SelectArtistActivity::class.java)
        // The artist choice screen receives the ended shop as its parcel.
        assertEquals("Global", choice.getParcelableExtra<ArtistShopParcel>("artistShop")!!.artistShop.name)
    }
}
