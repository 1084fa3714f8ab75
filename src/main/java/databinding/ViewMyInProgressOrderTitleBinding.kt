/*
 * Inflates the in-progress order title layout and keeps its root along with the one text view it
 * looks up by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmetro.evlera.widget.BeNXTextView
import androidx.viewbinding.ViewBinding
import co.valmetro.weply.R

/** The view binding of view_my_in_progress_order_title (the title row above the orders in progress). */
class ViewMyInProgressOrderTitleBinding private constructor(
    private val rootView: View,
    val goOrderListTextView: BeNXTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewMyInProgressOrderTitleBinding {
            // Because attachToRoot is false, inflate returns the layout's own root rather than
            // parent, even when attaching is asked for.
            val root = inflater.inflate(R.layout.view_my_in_progress_order_title, parent, false)
            // With a null parent, nothing is attached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // The view is looked up under root, so it must exist in this layout.
            return ViewMyInProgressOrderTitleBinding(
                root,
                root.findViewById(R.id.goOrderListTextView),
            )
        }
    }
}
