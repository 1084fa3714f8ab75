package co.valmetro.weply.screen.shop.list

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import testsupport.dialogTexts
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
import org.robolectric.Shadows.shadowOf
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity
import co.valmetro.weply.screen.shop.view.ShopSaleView
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.openShopHome
import testsupport.startedScreen
import testsupport.tap
import testsupport.layOut
import testsupport.texts
import testsupport.rowWithText
import shop.list.ShopListHeaderView
import shop.list.ShopSubCategoryView

/** The category tabs of the current artist shop, opened on the shop home's category (Merch) by its "more products". */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {
    @get:Rule
    val shop = ShopServerRule()

    /** The home's Merch page, then its "more products": the category tabs, and the Merch page's sale list once [shown] (by default: once it shows the hoodie). */
    private fun openMerchPage(shown: (RecyclerView) -> Boolean = { "Tour Hoodie" in texts(it) }): Pair<ShopTabActivity, RecyclerView> {
        val (main, home) = openShopHome()
        awaitMain { home.shopCategoryTabView.tabLayout.tabCount == 2 }
        home.categoryViewPager.setCurrentItem(1, false)
        home.viewMoreProductsTextView.tap()
        val activity = Robolectric.buildActivity(ShopTabActivity::class.java, main.startedScreen(ShopTabActivity::class.java)).setup().get()
        lateinit var list: RecyclerView
        awaitMain {
            val page = activity.supportFragmentManager.fragments.filterIsInstance<ShopListFragment>()
                .firstOrNull { it.arguments?.getLong("categoryId") == 12L }
            list = page?.view?.findViewById(co.valmetro.weply.R.id.saleRecyclerView) ?: return@awaitMain false
            layOut(list)
            shown(list)
        }
        return activity to list
    }

    @Test
    fun opensOnTheChosenCategoryAndListsItsSales() {
        val (activity, list) = openMerchPage()
        val binding = (activity.getBindingView() as ShopTabView).binding as ShopCategoryBinding
        assertEquals(listOf("Album", "Merch"), (0 until 2).map { binding.categoryTabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(1, binding.categoryViewPager.currentItem)
        assertTrue("First Light (CD)" !in texts(list))
    }

    /** A category that the server answers with no sale categories opens on its empty page. */
    @Test
    fun aCategoryWithNoSaleCategoriesShowsItsEmptyPage() {
        (shop.state.categories.single { ((it as Map<*, *>)["categoryId"] as Number).toLong() == 12L } as MutableMap<String, Any?>)["subCategories"] = ArrayList<Any?>()
        // The page's header row comes with its loaded sales: none.
        val (activity, _) = openMerchPage { list -> allViews(list).any { it is ShopListHeaderView } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ShopListFragment>()
            .first { it.arguments?.getLong("categoryId") == 12L }.requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(co.valmetro.weply.R.id.emptyProductTextView).visibility)
    }

    /** The Merch page's hoodie tapped. */
    private fun tapHoodie(): ShopTabActivity {
        val (activity, list) = openMerchPage()
        allViews(list).filterIsInstance<ShopSaleView>().first { "Tour Hoodie" in texts(it) }.performClick()
        return activity
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /** The Merch page's sub-categories from the server show as chips, the first chosen; a tap on Goods lists only its sale. */
    @Test
    fun aSubCategoryTapShowsOnlyItsSales() {
        val (_, list) = openMerchPage()
        val chips = allViews(list).filterIsInstance<ShopSubCategoryView>().single().binding.rootLayout as RecyclerView
        assertEquals(listOf("Apparel", "Goods"), texts(chips))
        assertTrue(chips.rowWithText("Apparel").isSelected)
        assertTrue("Tour Tote Bag" !in texts(list))
        chips.rowWithText("Goods").performClick()
        awaitMain { layOut(list); "Tour Tote Bag" in texts(list) }
        assertTrue("Tour Hoodie" !in texts(list))
        assertTrue(chips.rowWithText("Goods").isSelected)
    }

    /** The page's "hide sold out" box ticked: the sold-out hoodie leaves the list, the tote bag in stock stays. */
    @Test
    fun theSoldOutBoxListsOnlyTheSalesInStock() {
        shop.state.sale(1002)["status"] = "SOLD_OUT"
        shop.state.sale(1003)["subCategoryId"] = 121L
        val (_, list) = openMerchPage()
        awaitMain { layOut(list); "Tour Tote Bag" in texts(list) }
        allViews(list).filterIsInstance<ShopListHeaderView>().single().binding.cancelView.performClick()
        awaitMain { layOut(list); "Tour Hoodie" !in texts(list) }
        assertTrue("Tour Tote Bag" in texts(list))
    }

    /** The chip row's "more" arrow opens the panel of the page's sub-categories, the chosen one marked; a chip there lists its sales. */
    @Test
    fun theMoreArrowShowsTheSubCategoryChips() {
        val (activity, list) = openMerchPage()
        allViews(list).filterIsInstance<ShopSubCategoryView>().single().binding.product2View.performClick()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ShopListFragment>()
            .first { it.arguments?.getLong("categoryId") == 12L }.requireView()
        val panel = page.findViewById<View>(co.valmetro.weply.R.id.subcategoryLayout)
        val chips = page.findViewById<ViewGroup>(co.valmetro.weply.R.id.subcategoryFlexboxLayout)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(listOf("Apparel", "Goods"), texts(chips))
        assertTrue(chips.getChildAt(0).isSelected)
        chips.getChildAt(1).performClick()
        awaitMain { layOut(list); "Tour Tote Bag" in texts(list) }
        assertEquals(View.GONE, panel.visibility)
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

    /** A sale of another shop of the artist asks to change to it first; "Change" saves that shop and opens the sale. */
    @Test
    fun aSaleOfAnotherShopOpensOnceTheShopIsChanged() {
        shop.state.sale(1002)["shop"] = "US"
        val activity = tapHoodie()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().any { "Aurora Lane/USA" in it })
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(dialog)
        allViews(dialog).first { it is android.widget.TextView && it.text.toString() == activity.getString(co.valmetro.weply.R.string.t_change) }.tap()
        var started: Intent? = null
        awaitMain { started = shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        assertEquals(ShopDetailActivity::class.java.name, started!!.component!!.className)
        assertEquals("shop.example?view=shopDetail&artistId=1&saleId=1002&shop=US", started!!.getParcelableExtra<android.net.Uri>("deepLink").toString().substringAfter("://"))
        assertEquals(app.download.ShopType.US, app.config.AppConfig.artistShop.shopType)
    }
}
