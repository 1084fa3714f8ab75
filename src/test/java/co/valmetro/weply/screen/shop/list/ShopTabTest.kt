package co.valmetro.weply.screen.shop.list

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.download.ShopType
import co.valmetro.weply.entity.ArtistShop
import org.robolectric.shadows.ShadowDialog
import testsupport.dialogTexts
import app.databinding.ShopCategoryBinding
import app.shop.list.ShopListFragment
import app.shop.tab.ShopTabView
import co.valmetro.weply.entity.Artist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity
import co.valmetro.weply.screen.shop.view.ShopSaleView
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.texts

/** The category tabs of the current artist shop, opened on one category as the shop home opens them. */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun opensOnTheChosenCategoryAndListsItsSales() {
        val artists = listOf(Artist().apply { id = 1; name = "Aurora Lane" }, Artist().apply { id = 2; name = "Blue Harbor" })
        val intent = ShopTabActivity.createIntent(RuntimeEnvironment.getApplication(), artists, artists[0], 12L, null, "Merch")
        val activity = Robolectric.buildActivity(ShopTabActivity::class.java, intent).setup().get()
        val binding = (activity.getBindingView() as ShopTabView).binding as ShopCategoryBinding
        awaitMain { binding.categoryTabLayout.tabCount == 2 }
        assertEquals(listOf("Album", "Merch"), (0 until 2).map { binding.categoryTabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(1, binding.categoryViewPager.currentItem)
        lateinit var list: RecyclerView
        awaitMain {
            val page = activity.supportFragmentManager.fragments.filterIsInstance<ShopListFragment>()
                .firstOrNull { it.arguments?.getLong("categoryId") == 12L }
            list = page?.view?.findViewById(co.valmetro.weply.R.id.saleRecyclerView) ?: return@awaitMain false
            layOut(list)
            "Tour Hoodie" in texts(list)
        }
        assertTrue("First Light (CD)" !in texts(list))
    }

    /** The Merch page opened for the chosen artist shop (as start-up sets it), its hoodie tapped. */
    private fun tapHoodie(): ShopTabActivity {
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val artists = listOf(AppConfig.artist)
        val intent = ShopTabActivity.createIntent(RuntimeEnvironment.getApplication(), artists, artists[0], 12L, null, "Merch")
        val activity = Robolectric.buildActivity(ShopTabActivity::class.java, intent).setup().get()
        lateinit var sale: ShopSaleView
        awaitMain {
            val page = activity.supportFragmentManager.fragments.filterIsInstance<ShopListFragment>()
                .firstOrNull { it.arguments?.getLong("categoryId") == 12L }
            val list = page?.view?.findViewById<RecyclerView>(co.valmetro.weply.R.id.saleRecyclerView) ?: return@awaitMain false
            layOut(list)
            sale = saleViews(list).firstOrNull { "Tour Hoodie" in texts(it) } ?: return@awaitMain false
            true
        }
        sale.performClick()
        return activity
    }

    private fun saleViews(view: View): List<ShopSaleView> = when (view) {
        is ShopSaleView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { saleViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tappingASaleOfAPageOpensItsDetail() {
        val activity = tapHoodie()
        var started: Intent? = null
        awaitMain { started = shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        assertEquals(ShopDetailActivity::class.java.name, started!!.component!!.className)
        assertEquals(1002L, started!!.getLongExtra("productId", 0))
        assertEquals("Tour Hoodie", started!!.getStringExtra("productName"))
    }

    @Test
    fun aSaleOfAnotherShopAsksToChangeShopFirst() {
        shop.state.sale(1002)["shop"] = "US"
        val activity = tapHoodie()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().any { "Aurora Lane/USA" in it })
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }
}
