/*
 * Shows or hides a progress dialog on an activity and can post a delayed action on the activity's
 * main looper. setProgressVisible either shows the dialog or just toggles its bar, and
 * dismissDialog hides the dialog if it is showing. scheduleDismiss posts dismissAction after 5000
 * ms only when nothing is pending. Within this class only cancelDismiss clears pending, so a
 * second schedule is ignored until that call. Every method is synchronized on the controller.
 */
package app.progress

import android.app.Dialog
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.activity.b_2
import app.base.BaseActivity2
import app.dispatch.IncludedLayouts

class ProgressDialogController(activity: BaseActivity2) {
    val handler: Handler = Handler(activity.mainLooper)
    val dismissAction: b_2 = b_2(this, 9)
    val dialogs: IncludedLayouts = IncludedLayouts(activity)
    var pending: Boolean = false

    init {
        // Construction starts from a clear state: no pending post and no dialog showing.
        cancelDismiss()
        dismissDialog()
    }

    // Returns true when the delayed action was already pending.
    @Synchronized
    fun scheduleDismiss(): Boolean {
        var result = true

        if(! this.pending) {
            this.pending = true
            // Delay of 5000 ms. The pending flag keeps repeated calls from stacking several posts.
            handler.postDelayed(dismissAction, 5000)
            result = false
        }

        return result
    }

    @Synchronized
    fun setProgressVisible(visible: Boolean) {
        // Nothing is shown once the activity is finishing.
        if((dialogs.activity as BaseActivity2).isFinishing) {
            return
        }

        // If either the dialog or its bar does not exist yet, the call does nothing.
        val dialog = dialogs.dialog as Dialog? ?: return
        val progressBar = dialogs.progressBar as ProgressBar? ?: return

        // A dialog that is already showing only has its bar toggled, so it is not shown twice.
        if(dialog.isShowing) {
            if(visible) {
                if(progressBar.visibility == View.INVISIBLE) {
                    progressBar.visibility = View.VISIBLE
                }
            } else if(progressBar.visibility == View.VISIBLE) {
                progressBar.visibility = View.INVISIBLE
            }
        } else {
            progressBar.visibility = if(visible) View.VISIBLE else View.INVISIBLE

            // Any exception thrown by show is discarded, leaving the dialog hidden.
            try {
                dialog.show()
            } catch(ex: Exception) {
            }
        }
    }

    @Synchronized
    fun dismissDialog() {
        if((dialogs.dialog as Dialog?)?.isShowing == true) {
            (dialogs.dialog as Dialog?)?.dismiss()
        }
    }

    @Synchronized
    fun cancelDismiss() {
        // Removes the posted action before clearing the flag, so a later scheduleDismiss starts a
        // fresh 5000 ms delay.
        this.handler.removeCallbacks(this.dismissAction)
        this.pending = false
    }
}
