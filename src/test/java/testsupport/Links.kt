package testsupport

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import co.valmetro.weply.R
import co.valmetro.weply.deeplink.DeepLinkActivity
import co.valmetro.weply.entity.LoginResult
import co.valmetro.weply.screen.common.raffle.entry.RaffleEntryActivity
import co.valmetro.weply.screen.common.raffle.guide.RaffleGuideActivity
import co.valmetro.weply.screen.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** [link] opened as the system opens a VIEW link (DeepLinkActivity), then the main screen it hands it to, on artist 1's Global shop. */
fun openLink(link: String): MainActivity {
    chooseGlobalShop()
    val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(deepLink).nextStartedActivity).setup().get()
}

/** Raffle 31's guide as a `view=raffleGuide` link opens it through the main screen's shop tab. */
fun openRaffleGuide(): RaffleGuideActivity {
    val main = openLink("exampleapp://shop.example?view=raffleGuide&raffleId=31")
    // The main screen's own starts come first; the link's screen follows.
    return Robolectric.buildActivity(RaffleGuideActivity::class.java, main.startedScreen(RaffleGuideActivity::class.java)).setup().get()
}

/** Signed in through the sign screen (its session; f2.Session.clear() after), the guide's button opens the raffle entry. */
fun openRaffleEntry(): RaffleEntryActivity {
    f2.Session.loginResult = LoginResult().apply { accessToken = "sign-screen-token" }
    val guide = openRaffleGuide()
    val button = guide.findViewById<TextView>(R.id.confirmTextView)
    awaitMain { button.visibility == View.VISIBLE }
    button.tap()
    return Robolectric.buildActivity(RaffleEntryActivity::class.java, guide.startedScreen(RaffleEntryActivity::class.java)).setup().get()
}
