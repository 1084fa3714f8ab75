package co.valmetro.weply.screen.common.raffle.guide

import android.view.View
import android.widget.TextView
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.raffle.entry.RaffleEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.jsonOf
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.openRaffleGuide
import testsupport.startedScreen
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
        val guide = openRaffleGuide()
        val button = guide.findViewById<TextView>(R.id.confirmTextView)
        awaitMain { button.visibility == View.VISIBLE }
        assertEquals("Enter now", button.text.toString())
        button.tap()
        assertEquals(31L, guide.startedScreen(RaffleEntryActivity::class.java).getLongExtra("raffleId", 0))

        // Once entered, the server refuses another entry and the guide shows its popup.
        shop.state.raffles.first().obj()["entered"] = jsonOf()
        button.tap()
        awaitMain { "You have already entered this raffle" in dialogTexts() }
    }
}
