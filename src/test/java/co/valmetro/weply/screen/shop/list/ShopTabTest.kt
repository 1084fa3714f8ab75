package co.valmetro.weply.screen.shop.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShopCategoryBinding
import app.shop.list.ShopListFragment
import app.shop.tab.ShopTabView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.openShopHome
import testsupport.startedScreen
import testsupport.tap
import testsupport.layOut
import testsupport.texts

/** The category tabs of the current artist shop, opened on the shop home's category (Merch) by its "more products". */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun opensOnTheChosenCategoryAndListsItsSales() {
        val (main, home) = openShopHome()
        awaitMain { home.shopCategoryTabView.tabLayout.tabCount == 2 }
        // The home's Merch page, then its "more products".
        home.categoryViewPager.setCurrentItem(1, false)
        home.viewMoreProductsTextView.tap()
        val activity = Robolectric.buildActivity(ShopTabActivity::class.java, main.startedScreen(ShopTabActivity::class.java)).setup().get()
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
