package tracking

import com.bumptech.glide.d_2
import com.google.firebase.analytics.FirebaseAnalytics
import sign.SignEvent

/** Reports the steps of the sign screen to Firebase Analytics, one event each under its name. */
class SignTracker {
    /** Nothing is reported before the app has handed d_2 its context. */
    fun sendEvent(event: SignEvent) {
        val context = d_2.context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(event.name, null)
    }
}
