package viewgroup

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Small helpers over a ViewGroup's children. */
object ViewGroupUtils {
    /** The group's children, in order. */
    @JvmStatic
    fun childViews(group: ViewGroup): Sequence<View> = group.children
}
