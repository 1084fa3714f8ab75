package app.billing.register

import android.content.DialogInterface
import co.valmetro.weply.screen.common.permission.PermissionManagerActivity

/**
 * The permission screen's dialog was closed (kind 1): the screen no longer holds it, so onDestroy
 * has nothing to close.
 */
class PermissionDismissHandler(private val activity: PermissionManagerActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> activity.permissionDialog = null
        }
    }
}
