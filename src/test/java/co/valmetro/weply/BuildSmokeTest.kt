/*
 * Checks under Robolectric that the app's resources load, by reading the app name string.
 */
package co.valmetro.weply

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun resourcesLoad() {
        assertEquals("Weply", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
