package app.shop

import android.content.Intent
import app.config.AppConfig
import app.databinding.ShopHomeBinding
import app.download.ShopType
import app.main.MainScreen
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut

/** The shop home's banner row and notice rows: a tapped banner or notice opens its page in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class ShopHomeTapsTest {
    @get:Rule
    val shop = ShopServerRule()

    private lateinit var main: MainActivity

    private fun home(): ShopHomeBinding {
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val navigator = (main.getBindingView() as MainScreen).navigator
        awaitMain { navigator.fragmentAt(0) is ShopFragment }
        return ((navigator.fragmentAt(0) as ShopFragment).getFragmentView() as ShopDataFragment).getBinding() as ShopHomeBinding
    }

    private fun webPage(): Intent {
        var page: Intent? = null
        val web = co.valmetro.weply.screen.common.web.WebActivity::class.java.name
        awaitMain {
            page = (generateSequence { shadowOf(main).nextStartedActivityForResult?.intent } + generateSequence { shadowOf(main).nextStartedActivity })
                .firstOrNull { it.component?.className == web }
            page != null
        }
        return page!!
    }

    @Test
    fun aWebViewBannerOpensItsPage() {
        shop.state.banners.first().obj().putAll(jsonOf("linkType" to "WEB_VIEW", "link" to shop.server.url + "static/tour"))
        val binding = home()
        awaitMain { layOut(binding.root); binding.bannerRecyclerView.childCount > 0 }
        binding.bannerRecyclerView.getChildAt(0).performClick()
        assertEquals(shop.server.url + "static/tour", webPage().getStringExtra("url"))
    }

    @Test
    fun aNoticeOpensItsPageOnTheShopsWebAddress() {
        val binding = home()
        awaitMain { binding.noticeLayout.childCount == 1 }
        binding.noticeLayout.getChildAt(0).performClick()
        assertEquals(network.ServerConfig.resolveEnvironment().webUrl + "static/notices/501", webPage().getStringExtra("url"))
    }
}
