/*
 * Routes a button click by action code: 0 and 1 run the ConfirmDialogFragment target's positive or
 * negative callback, and any other code finishes the activity of an ActivityHolder target.
 */
package app.dialog

import android.content.DialogInterface
import host.ActivityHolder

class DialogClickListener(val target: Any, val action: Int) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored; only action decides the branch.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val fragment = target as ConfirmDialogFragment
                fragment.positiveListener?.invoke(dialog!!)
            }
            1 -> {
                val fragment = target as ConfirmDialogFragment
                fragment.negativeListener?.invoke(dialog!!)
            }
            else -> {
                (target as ActivityHolder).activity.finish()
            }
        }
    }
}
