package viewgroup

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * A view group's children by index or in order (the roles of androidx.core's ViewGroup helpers).
 */
object ViewGroupUtils {
    /** The child at [index]; throws IndexOutOfBoundsException when there is none. */
    @JvmStatic
    fun getChild(group: ViewGroup, index: Int): View =
        group.getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: ${group.childCount}")

    @JvmStatic
    fun childAt(group: ViewGroup, index: Int): View = getChild(group, index)

    /** The children, first to last. */
    @JvmStatic
    fun childViews(group: ViewGroup): Sequence<View> = group.children
}
