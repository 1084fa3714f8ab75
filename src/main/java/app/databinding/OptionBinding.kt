package app.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The views of view_shop_notice (a notice row of the shop home): its date and title. [kind] is the
 * number the merged binding class gave this layout.
 */
class OptionBinding(
    private val rootView: View,
    @JvmField val dateText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
