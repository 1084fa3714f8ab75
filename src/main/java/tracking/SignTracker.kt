package tracking

import api.ApiGateway
import com.google.firebase.analytics.FirebaseAnalytics
import sign.SignEvent

/** Reports the steps of the sign screen to Firebase Analytics, one event each under its name. */
class SignTracker {
    /** Nothing is reported before the app has handed ApiGateway its context. */
    fun sendEvent(event: SignEvent) {
        val context = ApiGateway.context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(event.name, null)
    }
}
