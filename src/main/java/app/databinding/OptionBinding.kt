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

    /** The option row of the product detail's option picker (kind 1): its name and sold-out label. */
    val titleTextView: TextView get() = titleText
    val soldOutTextView: TextView get() = dateText

    companion object {
        /** An option row (view_shop_detail_option), added to [parent]. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup): OptionBinding {
            val root = inflater.inflate(co.valmetro.weply.R.layout.view_shop_detail_option, parent, false)
            parent.addView(root)
            return OptionBinding(root, root.findViewById(co.valmetro.weply.R.id.soldOutTextView), root.findViewById(co.valmetro.weply.R.id.titleTextView), 1)
        }
    }
}
