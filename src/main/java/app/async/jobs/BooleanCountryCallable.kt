package app.async.jobs

import app.elsalin.ShopCurrencyPrefs
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Keeps an on/off setting in the app's preferences and gives it back: mode 1 the user's consent
 * to the use of their location (set before the app sends it), mode 2 the setting its caller
 * names with [flag].
 */
class BooleanCountryCallable(val mode: Int, val flag: Boolean) : Callable<Any> {
    override fun call(): Any {
        ShopCurrencyPrefs.prefsEditor?.putBoolean(if (mode == 1) "141" else "133", flag)?.commit()
        return Single.just(flag)
    }
}
