/*
 * Inflates the account menu layout and finds its five text views once, so the My tab can use them
 * as fields. The private constructor leaves inflate as the only way to build one.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmetro.evlera.widget.BeNXTextView
import androidx.viewbinding.ViewBinding
import co.valmetro.weply.R

/** The view binding of view_my_navigation_user_info (the account menu of the My tab). */
class ViewMyNavigationUserInfoBinding private constructor(
    private val rootView: View,
    val myInfoTextView: BeNXTextView,
    val shippingAddressTextView: BeNXTextView,
    val billingAddressTextView: BeNXTextView,
    val evleraCardTextView: BeNXTextView,
    val leaveServiceTextView: BeNXTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewMyNavigationUserInfoBinding {
            // Passing parent here gives the root its layout params, while false keeps the inflater
            // from attaching it.
            val root = inflater.inflate(R.layout.view_my_navigation_user_info, parent, false)
            // The root is attached by hand only when asked. With a null parent nothing is
            // attached, whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            return ViewMyNavigationUserInfoBinding(
                root,
                root.findViewById(R.id.myInfoTextView),
                root.findViewById(R.id.shippingAddressTextView),
                root.findViewById(R.id.billingAddressTextView),
                root.findViewById(R.id.evleraCardTextView),
                root.findViewById(R.id.leaveServiceTextView),
            )
        }
    }
}
