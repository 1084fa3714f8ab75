package yi

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's Schedulers under the shrunk name the screens use: [a] computation, [b] io. */
object e_2 {
    @JvmField
    val a: Scheduler = Schedulers.computation()

    @JvmField
    val b: Scheduler = Schedulers.io()
}
