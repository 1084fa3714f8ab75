package app.raffle

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * The smooth scroll a form list makes to a row ([lastVisible] is the row's position); kind 1
 * brings the row to the top of the list, other kinds scroll just far enough to show it.
 */
class BackStateHandler(context: Context, val kind: Int) : LinearSmoothScroller(context) {
    var lastVisible: Int
        get() = targetPosition
        set(value) { targetPosition = value }

    override fun getVerticalSnapPreference(): Int =
        if (kind == 1) SNAP_TO_START else super.getVerticalSnapPreference()
}
