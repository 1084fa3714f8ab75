package fi

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The main thread's scheduler. */
object c_2 {
    @JvmStatic fun a(): Scheduler = AndroidSchedulers.mainThread()
}
