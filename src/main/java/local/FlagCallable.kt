package local

import app.elsalin.ShopCurrencyPrefs
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Stores one of the app's flags by kind. Kind 0 is "134", whether the service setting is still to
 * be done, which PrefReadTask(16) reads (true until the wizard completes); kind 3 is "141", the
 * checkout's "always use all cash", which PrefReadTask(7) reads.
 */
class FlagCallable(val kind: Int, val value: Boolean) : Callable<Any> {
    override fun call(): Any {
        when (kind) {
            0 -> ShopCurrencyPrefs.prefsEditor?.putBoolean("134", value)?.commit()
            3 -> ShopCurrencyPrefs.prefsEditor?.putBoolean("141", value)?.commit()
        }
        return Single.just(value)
    }
}
