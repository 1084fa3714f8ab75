package co.valmetro.weply.screen.my

import android.content.Intent
import android.net.Uri
import app.config.AppConfig
import app.download.ShopType
import co.valmetro.weply.deeplink.DeepLinkActivity
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.signIn
import testsupport.signOut

/** A link to one of the My tab's screens opens the main screen on the My tab, which opens that screen. */
@RunWith(RobolectricTestRunner::class)
class MyDeepLinkTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun after() = signOut()

    @Test
    fun anOrderListLinkOpensTheOrderListFromTheMyTab() {
        signIn()
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://shop.example?view=orderList")).addCategory(Intent.CATEGORY_BROWSABLE)
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        var opened: Intent? = null
        // The main screen's own starts come first; the link's screen follows.
        awaitMain { opened = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == OrderListActivity::class.java.name }; opened != null }
        assertEquals("orderList", opened!!.getParcelableExtra<Uri>("deepLink")!!.getQueryParameter("view"))
    }
}
