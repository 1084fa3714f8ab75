package app.async.jobs

import app.elsalin.ShopCurrencyPrefs
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Keeps an on/off setting in the app's preferences and gives it back: mode 1 the user's consent
 * to the use of their location (set before the app sends it; "133", which the checkout's pickup
 * check reads back through PrefReadTask(2)), mode 2 the setting its caller names with [flag].
 */
class BooleanCountryCallable(val mode: Int, val flag: Boolean) : Callable<Any> {
    override fun call(): Any {
        ShopCurrencyPrefs.prefsEditor?.putBoolean(if (mode == 1) "133" else "141", flag)?.commit()
        // Mode 1 gives the stored language code (as PrefReadTask 1), which the wizard's language
        // page shows as the current choice; the cart's location consent ignores the value.
        return if (mode == 1) PrefReadTask(1).call()!! else Single.just(flag)
    }
}
