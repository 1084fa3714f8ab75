/*
 * Sends the install-referrer broadcast to the app's own package with a percent-encoded referrer,
 * then expects w.b to yield the decoded form.
 */
package io.jalvato

import android.content.Intent
import android.os.Looper
import e.a.d.b.w
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeferredLinkReceiverTest {
    @Test
    fun theInstallReferrerBroadcastCompletesTheDecodedReferrer() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
            .putExtra("referrer", "utm_source%3Dnewsletter%26deep_link%3Dshop"))
        // The broadcast reaches its receiver only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("utm_source=newsletter&deep_link=shop", w.b.get(1, TimeUnit.SECONDS))
    }
}
