package permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import co.valmetro.weply.screen.common.permission.PermissionManagerActivity

/**
 * The buttons of the permission screen's dialog, which tells that the permission must be allowed
 * in the settings: kind 0 (allow) opens the app's settings page, whose result (request 10000) is
 * decided by the permission's state then; any other kind (deny) ends the screen as cancelled.
 */
class PermissionDialogHandler(private val activity: PermissionManagerActivity, private val kind: Int) : DialogClickListener2 {
    override fun onConfirm(dialog: SimpleListDialog) {
        when (kind) {
            0 -> activity.startActivityForResult(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
                10000
            )
            else -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
