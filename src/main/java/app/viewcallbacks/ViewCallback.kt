package app.viewcallbacks

import android.view.View

/** An action performed on a view, answering whether it was handled (TaskCallbacks.perform). */
interface ViewCallback {
    fun perform(view: View?): Boolean
}
