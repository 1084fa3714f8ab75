package co.valmetro.weply.screen.shop.list

import androidx.recyclerview.widget.RecyclerView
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
}
