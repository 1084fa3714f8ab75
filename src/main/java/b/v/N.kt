package b.v

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour and visibility helpers of the widgets. */
object N {
    /** The colour [colorRes] in the view's context. */
    @JvmStatic
    fun a(view: View, @ColorRes colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** The colour state list [colorRes] in the view's context. */
    @JvmStatic
    fun b(view: View, @ColorRes colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(view.context, colorRes)

    /**
     * VISIBLE when [visible], else GONE; the compiled form of a call that leaves its second
     * argument at its default ([mask] bit 1 set).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(visible: Boolean, hidden: Int, mask: Int): Int =
        if (visible) View.VISIBLE else if (mask and 1 != 0) View.GONE else hidden
}
