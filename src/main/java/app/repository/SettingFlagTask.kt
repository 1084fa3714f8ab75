package app.repository

import app.elsalin.ShopCurrencyPrefs
import io.reactivex.Single
import java.util.concurrent.Callable

/** Saves a flag of the main screen; opcode 4 is whether an event is new ("128", PrefReadTask(11)). */
class SettingFlagTask(val opcode: Int, val value: Boolean) : Callable<Any> {
    override fun call(): Any {
        ShopCurrencyPrefs.prefsEditor?.putBoolean("128", value)?.commit()
        return Single.just(true)
    }
}
