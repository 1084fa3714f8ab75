package shop.list

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import app.ui.list.ItemScroller

/**
 * Makes the scroller that brings the selected sub-category chip of [view]'s strip to the start
 * of the strip (kind 0).
 */
class ScrollerProvider(private val view: View, private val kind: Int) : () -> ItemScroller {
    override fun invoke(): ItemScroller = object : LinearSmoothScroller(view.context) {
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }
}
