package app.repository

import app.elsalin.ShopCurrencyPrefs
import io.reactivex.Single
import java.util.concurrent.Callable

/** Saves the time of the newest badge seen ("125", read back by PrefReadTask(15)). */
class BadgeTimeTask(val time: Long, val opcode: Int) : Callable<Any> {
    override fun call(): Any {
        ShopCurrencyPrefs.prefsEditor?.putLong("125", time)?.commit()
        return Single.just(true)
    }
}
