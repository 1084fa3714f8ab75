package co.valmetro.weply.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.weply.R

/** The views of view_shop_detail_banner (a sale's banner on its detail page). */
class ViewShopDetailBannerBinding(
    private val rootView: View,
    @JvmField val backgroundImageView: AppCompatImageView,
    @JvmField val subTitleTextView: BeNXTextView,
    @JvmField val titleTextView: BeNXTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Looks the views up under [view]; throws when the layout lacks one. */
        @JvmStatic
        fun bind(view: View): ViewShopDetailBannerBinding {
        fun <T : View> find(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return ViewShopDetailBannerBinding(view, find(R.id.backgroundImageView), find(R.id.subTitleTextView), find(R.id.titleTextView))
        }
    }
}
