/*
 * Stores argument under a key picked by opcode: 0 writes "101", 1 "138", 2 "130" and any other
 * value "131", each with a synchronous commit. When prefsEditor is null nothing is written, yet
 * the result is still Single.just(true). PrefReadTask reads "101", "138" and "131" back through
 * its opcodes 1, 14 and 10.
 */
package app.async.jobs

import app.elsalin.ShopCurrencyPrefs
import io.reactivex.Single
import java.util.concurrent.Callable

// opcode에 따라 정해진 키에 문자열 설정값을 저장한다
class PrefWriteTask(val argument: String, val opcode: Int) : Callable<Any> {
    override fun call(): Any {
        when (opcode) {
            0 -> {
                ShopCurrencyPrefs.prefsEditor?.run {
                    putString("101", argument)?.commit()
                }
                return Single.just(true)
            }
            1 -> {
                ShopCurrencyPrefs.prefsEditor?.run {
                    putString("138", argument)?.commit()
                }
                return Single.just(true)
            }

            2 -> {
                ShopCurrencyPrefs.prefsEditor?.run {
                    putString("130", argument)?.commit()
                }
                return Single.just(true)
            }
            else -> {
                ShopCurrencyPrefs.prefsEditor?.run {
                    putString("131", argument)?.commit()
                }
                return Single.just(true)
            }

        }
    }
}
