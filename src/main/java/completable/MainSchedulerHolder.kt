package completable

import io.reactivex.Completable
import java.util.concurrent.TimeUnit

/**
 * The completed Completable, and the short wait the cart's order button takes on it so that a
 * quantity still being typed (its field clamps on losing focus) is in before the order is read.
 */
class MainSchedulerHolder private constructor() {
    fun timer(unit: TimeUnit): Completable = Completable.complete().delay(unit.convert(300, TimeUnit.MILLISECONDS), unit)

    companion object {
        @JvmField
        val INSTANCE = MainSchedulerHolder()
    }
}
