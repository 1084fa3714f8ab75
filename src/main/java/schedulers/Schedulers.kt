package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers as RxSchedulers

/**
 * The app's two schedulers under the names its callers use: the main thread, where results reach
 * the screens, and io, where requests and local reads run.
 */
object Schedulers {

    @JvmStatic
    fun io(): Scheduler = RxSchedulers.io()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun main(): Scheduler = mainThread()

    @JvmStatic
    fun scheduler(): Scheduler = mainThread()

    @JvmStatic
    fun defaultScheduler(): Scheduler = mainThread()

    @JvmStatic
    fun resultScheduler(): Scheduler = mainThread()

    @JvmStatic
    fun get(): Scheduler = mainThread()

    @JvmStatic
    val io: Scheduler get() = io()

    @JvmStatic
    val IO: Scheduler get() = io()

    @JvmStatic
    val background: Scheduler get() = io()
}
