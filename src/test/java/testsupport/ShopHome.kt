package testsupport

import android.app.Activity
import android.content.Intent
import app.config.AppConfig
import app.databinding.ShopHomeBinding
import app.download.ShopType
import app.main.MainScreen
import app.shop.ShopDataFragment
import app.shop.ShopFragment
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's main screen on artist 1's Global shop, and its first tab's shop home once made. */
fun openShopHome(): Pair<MainActivity, ShopHomeBinding> {
    chooseGlobalShop()
    val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
    val navigator = (main.getBindingView() as MainScreen).navigator
    awaitMain { navigator.fragmentAt(0) is ShopFragment }
    return main to ((navigator.fragmentAt(0) as ShopFragment).getFragmentView() as ShopDataFragment).getBinding() as ShopHomeBinding
}

/** The first screen of [screen]'s class that this activity starts (for a result or not), once it does. */
fun Activity.startedScreen(screen: Class<*>): Intent {
    var started: Intent? = null
    awaitMain {
        started = (generateSequence { shadowOf(this).nextStartedActivityForResult?.intent } + generateSequence { shadowOf(this).nextStartedActivity })
            .firstOrNull { it.component?.className == screen.name }
        started != null
    }
    return started!!
}

/** Artist 1's Global shop chosen, as after the service-setting wizard. */
fun chooseGlobalShop() = AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
    artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
