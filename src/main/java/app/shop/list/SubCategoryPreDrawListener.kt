package app.shop.list

import android.view.View
import android.view.ViewTreeObserver

/**
 * Set on the last chip of the sub-category panel (ViewClickListener kind 2) once all its chips are
 * added: before the first draw, when each chip has its width, the chips take the widest one's
 * width, so the panel's rows line up; then the listener takes itself off [observer].
 */
class SubCategoryPreDrawListener(
    private val observer: ViewTreeObserver,
    private val chips: List<View>
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        (if (observer.isAlive) observer else chips.last().viewTreeObserver).removeOnPreDrawListener(this)
        val width = chips.maxOfOrNull { it.width } ?: return true
        chips.forEach { it.layoutParams = it.layoutParams.apply { this.width = width } }
        // The chips are drawn again at their new width.
        return false
    }
}
