/*
 * Checks AnalyticsDispatcher under Robolectric. A completed payment's result becomes a single
 * Firebase "purchase", an identical repeat inside DEDUP_WINDOW_MS is dropped, and Braze visit
 * events are deduplicated the same way. setUp zeroes both timestamps and clears the recorded
 * events, so no test sees another's history.
 */
package analytics2

import android.os.Bundle
import app.analytics.ActionError
import app.analytics.SaleDetails
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the Application that FirebaseAnalytics and Braze are obtained from.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * loggedEvents and customEvents are the recorded lists the assertions read.
     */
    private val firebaseEvents = FirebaseAnalytics.getInstance(app).loggedEvents
    private val brazeEvents = Braze.getInstance(app).customEvents
    /**
     * Shared payment details whose screen_name is "payment", with empty extras.
     */
    private val payment = SaleDetails(staticProperty = mapOf("screen_name" to "payment")).apply { extras = Bundle() }

    @Before
    fun setUp() {
        // The Application registered the trackers at start-up.
        AnalyticsDispatcher.lastEventTime = 0
        // With both times at zero, the first call in a test never falls inside the window.
        AnalyticsDispatcher.lastCustomEventTime = 0
        // Cleared so each test's assertions count only its own events.
        firebaseEvents.clear()
        brazeEvents.clear()
    }

    @Test
    fun anEventReachesTheTrackersOnceAndARepeatWithinTheWindowIsDropped() {
        // The second identical call comes within the window and must be dropped.
        repeat(2) {
            AnalyticsDispatcher.execute(TrackingScreen.PAYMENT, EventAction.RESULT, AnalyticsCategory.PAYMENT_COMPLETED, payment)
        }
        // A completed payment's result is reported to Firebase as "purchase".
        assertEquals(listOf("purchase"), firebaseEvents.map { it.first })

        // Moves the last event one millisecond beyond the window, as if that much time had passed.
        AnalyticsDispatcher.lastEventTime -= AnalyticsDispatcher.DEDUP_WINDOW_MS + 1
        AnalyticsDispatcher.execute(TrackingScreen.PAYMENT, EventAction.RESULT, AnalyticsCategory.PAYMENT_COMPLETED, payment)
        // The same event counts again: the earlier purchase plus this one.
        assertEquals(2, firebaseEvents.size)
    }

    @Test
    fun aVisitGoesToBrazeOnceWithinTheWindow() {
        // Two identical visits; the second falls inside the window.
        repeat(2) { AnalyticsDispatcher.onFailure(ActionError(login = true, disagreeAllPush = false)) }
        // Differs in login, and the expected count of 2 shows it is not taken as a repeat.
        AnalyticsDispatcher.onFailure(ActionError(login = false, disagreeAllPush = false))

        assertEquals(2, brazeEvents.size)
        // The event name followed by its properties as JSON, login first.
        assertEquals("visit_app {\"login\":true,\"disagree all push\":false}", brazeEvents[0])
    }

    @Test
    fun onlyTheResultOfACompletedPaymentIsAFirebasePurchase() {
        // A click rather than a result, so no purchase.
        AnalyticsDispatcher.execute(TrackingScreen.PAYMENT, EventAction.CLICK, AnalyticsCategory.PAYMENT_COMPLETED, payment)
        // A result on the cart screen rather than payment.
        AnalyticsDispatcher.execute(TrackingScreen.CART, EventAction.RESULT, AnalyticsCategory.PAYMENT_COMPLETED, payment)
        // Category PURCHASE rather than PAYMENT_COMPLETED.
        AnalyticsDispatcher.execute(TrackingScreen.PAYMENT, EventAction.RESULT, AnalyticsCategory.PURCHASE, payment)

        // None of the three near-miss combinations logs anything to Firebase.
        assertEquals(emptyList<Any>(), firebaseEvents)
    }
}
