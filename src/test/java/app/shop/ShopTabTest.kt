package app.shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig
import app.download.ShopType
import app.main.MainScreen
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.awaitMain

/** The shop tab, as the launcher opens it once the service setting is done. */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {
    @get:Rule
    val shop = ShopServerRule()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The artist and shop a user chose before (the service setting stores them in AppConfig). */
    @Before
    fun chooseShop() {
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane"; shortName = "AURORA" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
    }

    @After
    fun forgetShop() = AppConfig.update(artist = Artist(), artistShop = ArtistShop())

    private fun openShopTab(): ShopDataFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val navigator = (activity.getBindingView() as MainScreen).navigator
        awaitMain { navigator.fragmentAt(0)?.isAdded == true }
        return (navigator.fragmentAt(0) as ShopFragment).getFragmentView() as ShopDataFragment
    }

    @Test
    fun theShopTabShowsTheChosenShopsCategoriesSalesAndNotices() {
        val home = openShopTab()
        val binding = home.getBinding() as app.databinding.ShopHomeBinding
        awaitMain { home.layoutAdapter.items.size == 2 }
        assertTrue(texts(binding.noticeLayout).toString(), texts(binding.noticeLayout).contains("Shipping schedule"))
        awaitMain { texts(binding.categoryViewPager).contains("First Light (CD)") }
        assertTrue(texts(binding.shopCategoryTabView).toString(), texts(binding.shopCategoryTabView).containsAll(listOf("Album", "Merch")))
    }
}
