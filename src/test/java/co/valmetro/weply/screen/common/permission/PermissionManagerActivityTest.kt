/*
 * Checks how the permission screen, started from ActivityArgs.permissionIntent with a
 * PermissionType, settles its result. If the permission is already granted, it finishes with OK at
 * once. Otherwise it asks the system, and the answer decides the result; an empty answer counts as
 * cancelled. When a rationale is due, it shows a dialog whose positive button opens the app's
 * details settings. Each test builds the activity through setup, so its creation and resume have
 * run before the assertions.
 */
package co.valmetro.weply.screen.common.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import app.dialog.SimpleListDialog
import app.permission.PermissionType
import app.worker.ActivityArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerActivityTest {
    /**
     * Grants and package manager settings are applied to this application, so the activity created
     * inside it sees them.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun start(type: PermissionType) =
        Robolectric.buildActivity(PermissionManagerActivity::class.java, ActivityArgs.permissionIntent(app, type)).setup().get()

    @Test
    fun grantedPermissionReturnsOkAtOnce() {
        // CAMERA is granted before the start, so the activity finds it held and finishes without
        // making any request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start(PermissionType.CAMERA)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun systemAnswerDecidesTheResult() {
        val activity = start(PermissionType.POST_NOTIFICATIONS)
        // lastRequestedPermission is the request the activity made. Its code and permission array
        // are echoed back in the simulated answer.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // A single DENIED for the one requested permission gives RESULT_CANCELED and finishes the
        // activity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anInterruptedRequestReturnsCancelled() {
        val activity = start(PermissionType.POST_NOTIFICATIONS)
        val request = shadowOf(activity).lastRequestedPermission
        // Empty permission and result arrays model an interrupted request, and the activity
        // answers with RESULT_CANCELED.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(), intArrayOf())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deniedBeforeShowsTheSettingsDialog() {
        // With a CAMERA rationale flagged and the permission not granted, the activity shows
        // permissionDialog instead of requesting.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val activity = start(PermissionType.CAMERA)
        val dialog = activity.permissionDialog as SimpleListDialog
        assertTrue(dialog.isShowing)
        // Allow opens the app's settings page; its result is the permission's state then.
        dialog.builder.positiveListener!!.onClick(dialog)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // Settings returns CANCELED while CAMERA is still ungranted, so the activity's own result
        // is CANCELED.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
