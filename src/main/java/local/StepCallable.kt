package local

import app.elsalin.ShopCurrencyPrefs
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Stores the service-setting step reached (its ordinal) under "137", which PrefReadTask(3) reads,
 * so that the wizard resumes there.
 */
class StepCallable(val step: Int) : Callable<Any> {
    override fun call(): Any {
        ShopCurrencyPrefs.prefsEditor?.putInt("137", step)?.commit()
        return Single.just(step)
    }
}
