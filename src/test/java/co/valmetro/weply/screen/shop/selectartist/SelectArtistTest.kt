package co.valmetro.weply.screen.shop.selectartist

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerButtonBaseBinding
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.artist.select.SelectArtistFragment
import stubserver.long
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.openShopHome
import testsupport.startedScreen
import testsupport.rowWithText
import testsupport.signIn
import testsupport.signOut
import testsupport.tap
import testsupport.texts

/** The shop's artist choice, opened from the shop home's artist (the launcher's first tab) with the current artist and shop; the home then shows the shop chosen. */
@RunWith(RobolectricTestRunner::class)
class SelectArtistTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() = signOut()

    /** Signed in, so that the shop server keeps the member's choice of shop. */
    @Test
    fun anotherArtistsShopChosenIsShownOnTheHome() {
        signIn()
        chooseBlueHarborGlobalOnTheHome()
        assertEquals(2L, shop.state.settings["favoriteArtistId"].long())
    }

    /** Never signed in, the choice reaches no server settings; the home's requests name the artist and shop the app keeps. */
    @Test
    fun signedOutChoiceIsShownOnTheHome() {
        chooseBlueHarborGlobalOnTheHome()
        assertEquals(1L, shop.state.settings["favoriteArtistId"].long())
    }

    /** Chooses Blue Harbor's Global shop from the home's artist and hands the result back; the home then shows that shop. */
    private fun chooseBlueHarborGlobalOnTheHome() {
        val (main, home) = openShopHome()
        awaitMain { home.shopCategoryTabView.tabLayout.tabCount > 0 }
        home.artistView.tap()
        val choice = main.startedScreen(SelectArtistActivity::class.java)
        val activity = Robolectric.buildActivity(SelectArtistActivity::class.java, choice).setup().get()
        val binding = (activity.getBindingView() as SelectArtistFragment).binding as RecyclerButtonBaseBinding
        val list: RecyclerView = binding.recyclerView
        awaitMain { layOut(list); "Blue Harbor" in texts(list) }
        layOut(list) // awaitMain idles once more, which may rebind the list's rows
        rowShop(list.rowWithText("Blue Harbor"), "Global").tap()
        binding.saveButton.tap()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("Blue Harbor", result.resultIntent.getParcelableExtra<ArtistParcel>("artist")!!.artist.name)
        assertEquals("Global", result.resultIntent.getParcelableExtra<ArtistShopParcel>("artistShop")!!.artistShop.name)
        // The home (request 10003) saves the choice, then shows the chosen artist's categories and sales.
        shadowOf(main).receiveResult(choice, result.resultCode, result.resultIntent)
        val tabs = home.shopCategoryTabView.tabLayout
        awaitMain { tabs.tabCount == 1 && tabs.getTabAt(0)!!.text.toString() == "Album" }
        awaitMain { layOut(home.root); "Harbor Lights (LP)" in texts(home.categoryViewPager) }
    }

    private fun rowShop(row: android.view.View, name: String): android.view.View {
        val shops = (row as app.artist.shop.ArtistSettingView).binding.imageView as android.view.ViewGroup
        return (0 until shops.childCount).map { shops.getChildAt(it) }.first { name in texts(it) }
    }
}
