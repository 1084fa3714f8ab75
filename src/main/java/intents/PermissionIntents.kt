package intents

import android.content.Context
import android.content.Intent
import app.permission.PermissionType
import app.worker.ActivityArgs

/** The permission screen's intent under the name its Java callers use. */
object PermissionIntents {
    @JvmStatic
    fun create(context: Context, permission: PermissionType): Intent = ActivityArgs.permissionIntent(context, permission)
}
