/*
 * Stores viewed products through BackgroundTask on the io scheduler, opens the main screen's shop
 * home for artist 1's global shop, and checks its recently viewed list. The checks cover order,
 * shop filtering, the 50-row cap and the detail screen that a tapped row opens. Stored rows live
 * in the local database across calls in a test, so each test stores before it opens the home.
 */
package app.shop

import androidx.recyclerview.widget.RecyclerView
import app.async.jobs.BackgroundTask
import app.config.AppConfig
import app.databinding.ShopHomeBinding
import app.download.ShopType
import app.main.MainScreen
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.repository.local.db.AppDatabase
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ShopServerRule
import testsupport.openSaleFromCart
import testsupport.openShopHome
import testsupport.startedScreen
import testsupport.awaitMain
import testsupport.layOut
import testsupport.texts

/** The recently viewed products: stored in the local database as the product detail stores them, listed by the shop home. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * Runs after every test so that a sign-in made by one test, such as the cart path, does not
     * carry into the next.
     */
    @org.junit.After
    fun after() = testsupport.signOut()

    /** Stores a viewed sale as the product detail does: BackgroundTask 1 on the io scheduler. */
    private fun view(saleId: Long, name: String, shopType: ShopType = ShopType.GL) {
        // Inside apply, `shop` is the product's field, not the test's rule, because the apply
        // receiver is the nearer one. Artist 1 and the chosen shop type match what recentlyList
        // sets for the home.
        val product = RecentlyProduct().apply { artistId = 1; this.saleId = saleId; shop = shopType; this.name = name; imageUrl = "" }
        val task = BackgroundTask(1, product, AppDatabase.getInstance(RuntimeEnvironment.getApplication()))
        // blockingGet returns only once the row is written, so the next view and the home's query
        // both see it.
        Single.fromCallable(task).subscribeOn(Schedulers.io()).blockingGet()
        // Without the gap, two views in the same millisecond could tie, and the newest-first order
        // the tests assert would not be decided.
        Thread.sleep(2) // each view its own time
    }

    /** The shop home of artist 1's global shop, its recently viewed list once shown. */
    private fun recentlyList(): RecyclerView {
        // The artist and shop are set before MainActivity is built, so the home loads artist 1's
        // GL products.
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val navigator = (main.getBindingView() as MainScreen).navigator
        awaitMain { navigator.fragmentAt(0) is ShopFragment }
        val home = navigator.fragmentAt(0) as ShopFragment
        val list = ((home.getFragmentView() as ShopDataFragment).getBinding() as ShopHomeBinding).recentlyRecyclerView
        // The list is returned only once its adapter has rows, so callers must have stored a
        // product first.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun theShopHomeListsTheProductsViewedInItsShopNewestFirst() {
        view(11, "First Light (CD)")
        view(12, "Tour Hoodie")
        view(13, "Japan Edition", ShopType.JP)
        val list = recentlyList()
        layOut(list)
        // Only the two product names are kept, so other row text does not matter. Sale 12 was
        // viewed after sale 11, so it comes first.
        assertEquals(listOf("Tour Hoodie", "First Light (CD)"), texts(list).filter { it == "Tour Hoodie" || it == "First Light (CD)" })
        // The JP view is stored but not counted, which leaves exactly the two GL rows.
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aSaleOpenedInTheProductDetailIsListed() {
        // The sale opened from the cart tab's row (signed in).
        shop.openSaleFromCart(1001L)
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).productDao()
        // The detail screen stores its row in the background, so the test polls the DAO off the
        // main thread until artist 1's GL rows are non-empty before opening the home.
        awaitMain { Single.fromCallable { dao.getProducts(1, "GL") }.subscribeOn(Schedulers.io()).blockingGet().isNotEmpty() }
        val list = recentlyList()
        layOut(list)
        assertEquals(listOf("First Light (CD)"), texts(list).filter { it == "First Light (CD)" })
    }

    @Test
    fun aRecentlyViewedProductsTapOpensItsProductDetailOnTheChosenArtist() {
        view(12, "Tour Hoodie")
        val (main, home) = openShopHome()
        val list = home.recentlyRecyclerView
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        list.getChildAt(0).performClick()
        val detail = main.startedScreen(ShopDetailActivity::class.java)
        // The tapped row's saleId 12 is passed as productId, together with the chosen artist's id
        // and name.
        assertEquals(listOf(1L, "Aurora Lane", 12L, "Tour Hoodie"),
            listOf(detail.getLongExtra("artistId", 0), detail.getStringExtra("artistName"), detail.getLongExtra("productId", 0), detail.getStringExtra("productName")))
    }

    @Test
    fun onlyTheNewest50AreKeptAndTheOlderAreDeleted() {
        (1L..52L).forEach { view(it, "Sale $it") }
        // 52 views with a cap of 50 leave 52 − 50 = 2 rows out.
        assertEquals(50, recentlyList().adapter!!.itemCount)
        val stored = Single.fromCallable { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).productDao().getProducts(1, "GL") }
            .subscribeOn(Schedulers.io()).blockingGet()
        // The two dropped rows are the oldest, sales 1 and 2, so the database keeps 52 down to 3,
        // newest first.
        assertEquals((52L downTo 3L).toList(), stored.map { it.saleId })
    }
}
