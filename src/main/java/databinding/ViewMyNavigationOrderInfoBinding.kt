/*
 * Inflates the My tab's order menu layout and keeps its root plus four text views, one for each
 * menu entry, found by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmetro.evlera.widget.BeNXTextView
import androidx.viewbinding.ViewBinding
import co.valmetro.weply.R

/** The view binding of view_my_navigation_order_info (the order menu of the My tab). */
class ViewMyNavigationOrderInfoBinding private constructor(
    private val rootView: View,
    val orderListTextView: BeNXTextView,
    val returnExchangeListTextView: BeNXTextView,
    val cashTextView: BeNXTextView,
    val myNXTextView: BeNXTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewMyNavigationOrderInfoBinding {
            // Because attachToRoot is false, inflate returns the inflated root itself, so the
            // lookups below always search this layout.
            val root = inflater.inflate(R.layout.view_my_navigation_order_info, parent, false)
            // Attaching is done here only when asked, and nothing is attached when parent is null.
            if (attachToParent) parent?.addView(root)
            // The lookups are in the constructor's field order: order list, return/exchange list,
            // cash, then myNX.
            return ViewMyNavigationOrderInfoBinding(
                root,
                root.findViewById(R.id.orderListTextView),
                root.findViewById(R.id.returnExchangeListTextView),
                root.findViewById(R.id.cashTextView),
                root.findViewById(R.id.myNXTextView),
            )
        }
    }
}
