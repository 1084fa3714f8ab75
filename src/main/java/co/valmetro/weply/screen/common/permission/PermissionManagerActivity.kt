/*
 * Turns one requested PermissionType into a runtime permission request and reports the answer as
 * the activity result: RESULT_OK when granted, RESULT_CANCELED otherwise. onCreate maps the extra
 * to a manifest permission and then answers at once, shows a rationale dialog, or calls
 * requestPermissions with code 10000. The answer comes back through onRequestPermissionsResult, or
 * through onActivityResult, which checks the permission again itself. Both transitions use the
 * hold animation.
 */
package co.valmetro.weply.screen.common.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.ActivityCompat

import co.valmetro.weply.R

import compat.ContextServices

import dialogs.AlertDialogBuilder

import permissions.PermissionDialogHandler
import permissions.PermissionType

import app.dialog.SimpleListDialog

import app.billing.register.PermissionDismissHandler

import app.dispatch.ActivityDelegateOwner

/**
 * Requests a single runtime permission and returns the outcome as the activity result.
 */
class PermissionManagerActivity : ActivityDelegateOwner() {

    /**
     * Kept so onDestroy can dismiss a rationale dialog that is still showing.
     */
    var permissionDialog: SimpleListDialog? = null
    /**
     * The manifest permission string chosen in onCreate; set only on paths that reach the mapping,
     * and read again in onActivityResult.
     */
    lateinit var permission: String

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception from locking the orientation is swallowed so the permission flow still
        // runs.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        overridePendingTransition(R.anim.hold, R.anim.hold)
        super.onCreate(savedInstanceState)

        val intent = intent
        // A missing intent answers RESULT_CANCELED explicitly.
        if (intent == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            // The extra must be an exact PermissionType name, since valueOf is case-sensitive; a
            // missing extra finishes with no result set, which the caller sees as RESULT_CANCELED.
            val permission = intent.getStringExtra("permission")?.run {
                PermissionType.valueOf(this)
            }
            if (permission == null) return finish()
            // On API 30 (R) and later, WRITE_EXTERNAL_STORAGE is reported as granted without
            // checking or asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permission == PermissionType.WRITE_EXTERNAL_STORAGE) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // Used as an expression, so the when must name every PermissionType; a new type
                // will not compile until it gets a branch here.
                this.permission = when (permission) {
                    PermissionType.CAMERA -> Manifest.permission.CAMERA
                    PermissionType.NOTIFICATIONS -> Manifest.permission.POST_NOTIFICATIONS
                    PermissionType.LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
                    PermissionType.READ_EXTERNAL_STORAGE -> Manifest.permission.READ_EXTERNAL_STORAGE
                    PermissionType.WRITE_EXTERNAL_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                    PermissionType.READ_EXTERNAL_IMAGES -> Manifest.permission.READ_MEDIA_IMAGES
                    PermissionType.READ_EXTERNAL_VIDEO -> Manifest.permission.READ_MEDIA_VIDEO
                }
                if (ContextServices.checkSelfPermission(this, this.permission) == PackageManager.PERMISSION_GRANTED) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    if (ContextServices.checkSelfPermission(
                            this,
                            this.permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permission)) {
                        // Skips the dialog when the activity is already finishing, so none is
                        // opened on a closing activity.
                        if (!isFinishing) {
                            val builder = AlertDialogBuilder(this)
                            builder.message =
                                getString(R.string.t_app_permission_must_be_granted_to_use_this_feature_please_set_app_permission_as_allow)
                            builder.setPositiveText(getString(R.string.t_allow))
                            builder.positiveListener = PermissionDialogHandler(this, 0)
                            builder.negativeText = getString(R.string.t_deny)
                            builder.negativeListener = PermissionDialogHandler(this, 1)
                            builder.cancelable = true
                            builder.canceledOnTouchOutside = true
                            builder.dismissListener = PermissionDismissHandler(this, 1)
                            permissionDialog = SimpleListDialog(builder).also {
                                it.show()
                            }
                        }
                    } else {
                        val permissions = arrayOf(this.permission)
                        // The system's answer arrives in onRequestPermissionsResult with
                        // DEFAULT_REQUEST_CODE.
                        ActivityCompat.requestPermissions(this, permissions, DEFAULT_REQUEST_CODE)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code is answered RESULT_CANCELED.
        when (requestCode) {
            DEFAULT_REQUEST_CODE -> {
                // Only index 0 is read, because a single permission was requested. An empty array
                // means the request was interrupted and is returned as cancelled.
                if (grantResults.isNotEmpty()) {
                    // For example, grantResults of [PERMISSION_GRANTED] gives RESULT_OK and
                    // [PERMISSION_DENIED] gives RESULT_CANCELED.
                    when (grantResults[0]) {
                        PackageManager.PERMISSION_DENIED -> {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                        PackageManager.PERMISSION_GRANTED -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored here: the outcome comes from checking the stored permission
        // again, and other request codes leave the activity open.
        when (requestCode) {
            DEFAULT_REQUEST_CODE -> {
                if (ContextServices.checkSelfPermission(
                        this,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog still showing so it is not left attached to the destroyed activity.
        permissionDialog?.dismiss()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Used both for requestPermissions and to recognise the answer in both result callbacks.
         */
        private const val DEFAULT_REQUEST_CODE = 10000
    }

}
