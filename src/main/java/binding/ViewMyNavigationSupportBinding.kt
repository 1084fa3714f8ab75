/*
 * Inflates the support menu layout and looks up its five child views once, so callers use fields
 * instead of calling findViewById. An instance can only come from inflate, because the constructor
 * is private.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import co.valmetro.evlera.widget.BeNXTextView
import androidx.viewbinding.ViewBinding
import co.valmetro.weply.R

/** The view binding of view_my_navigation_support (the support menu of the My tab). */
class ViewMyNavigationSupportBinding private constructor(
    private val rootView: View,
    val noticeLinearLayout: LinearLayoutCompat,
    val noticeNewImageView: AppCompatImageView,
    val eventLinearLayout: LinearLayoutCompat,
    val eventNewImageView: AppCompatImageView,
    val helpCenterTextView: BeNXTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewMyNavigationSupportBinding {
            // The root is inflated unattached but with parent passed, so it still takes its layout
            // params from parent. It is added to parent below only when attachToParent is true,
            // and never when parent is null.
            val root = inflater.inflate(R.layout.view_my_navigation_support, parent, false)
            if (attachToParent) parent?.addView(root)
            return ViewMyNavigationSupportBinding(
                root,
                root.findViewById(R.id.noticeLinearLayout),
                root.findViewById(R.id.noticeNewImageView),
                root.findViewById(R.id.eventLinearLayout),
                root.findViewById(R.id.eventNewImageView),
                root.findViewById(R.id.helpCenterTextView),
            )
        }
    }
}
