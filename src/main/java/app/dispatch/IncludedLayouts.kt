package app.dispatch

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * One class for two jobs of an activity, chosen by the constructor:
 * `IncludedLayouts(activity, 0)` hands out the activity's view models ([get]);
 * `IncludedLayouts(activity)` holds the busy dialog with its progress bar, and a main-thread
 * [handler], for ProgressDialogController.
 */
class IncludedLayouts(val activity: FragmentActivity, val kind: Int) {
    var dialog: Any? = null
    var progressBar: Any? = null
    var handler: Any? = null

    constructor(activity: FragmentActivity) : this(activity, 1) {
        val bar = ProgressBar(activity)
        progressBar = bar
        dialog = Dialog(activity).apply {
            setContentView(bar)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        handler = Handler(activity.mainLooper)
    }

    /** The activity's instance of [modelClass], created on first use. */
    @Suppress("UNCHECKED_CAST")
    fun get(modelClass: Class<*>): ViewModel =
        ViewModelProvider(activity).get(modelClass as Class<ViewModel>)
}
