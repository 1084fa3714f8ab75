package co.valmetro.weply.screen.common.raffle.guide

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.download.ShopType
import co.valmetro.weply.R
import co.valmetro.weply.deeplink.DeepLinkActivity
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.common.raffle.entry.RaffleEntryActivity
import co.valmetro.weply.screen.main.MainActivity
import org.junit.After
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
import testsupport.dialogTexts
import testsupport.tap

/** A raffleGuide link opens the raffle guide through the main screen's shop tab. */
@RunWith(RobolectricTestRunner::class)
class RaffleGuideTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun after() = f2.Session.clear()

    @Test
    fun theGuideLinkOpensTheGuideWhoseButtonLeadsToTheEntryOnceAndThenToThePopup() {
        // Signed in through the sign screen (its session), whatever the account module's store holds.
        f2.Session.loginResult = co.valmetro.weply.entity.LoginResult().apply { accessToken = "sign-screen-token" }
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://shop.example?view=raffleGuide&raffleId=31")).addCategory(Intent.CATEGORY_BROWSABLE)
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        var opened: Intent? = null
        // The main screen's own starts come first; the link's screen follows.
        awaitMain { opened = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == RaffleGuideActivity::class.java.name }; opened != null }

        val guide = Robolectric.buildActivity(RaffleGuideActivity::class.java, opened).setup().get()
        val button = guide.findViewById<TextView>(R.id.confirmTextView)
        awaitMain { button.visibility == View.VISIBLE }
        assertEquals("Enter now", button.text.toString())
        button.tap()
        var entry: Intent? = null
        awaitMain { entry = shadowOf(guide).nextStartedActivityForResult?.intent; entry != null }
        assertEquals(RaffleEntryActivity::class.java.name, entry!!.component?.className)
        assertEquals(31L, entry!!.getLongExtra("raffleId", 0))

        // Once entered, the server refuses another entry and the guide shows its popup.
        shop.state.raffles.first().obj()["entered"] = jsonOf()
        button.tap()
        awaitMain { "You have already entered this raffle" in dialogTexts() }
    }
}
