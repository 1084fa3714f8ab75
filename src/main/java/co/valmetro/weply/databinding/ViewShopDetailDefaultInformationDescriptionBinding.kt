package co.valmetro.weply.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import co.valmetro.weply.R

/** The views of view_shop_detail_default_information_description (a sale's description sections). */
class ViewShopDetailDefaultInformationDescriptionBinding(
    private val rootView: View,
    @JvmField val descriptionsLayout: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Looks the views up under [view]; throws when the layout lacks one. */
        @JvmStatic
        fun bind(view: View): ViewShopDetailDefaultInformationDescriptionBinding {
        fun <T : View> find(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return ViewShopDetailDefaultInformationDescriptionBinding(view, find(R.id.descriptionsLayout))
        }
    }
}
