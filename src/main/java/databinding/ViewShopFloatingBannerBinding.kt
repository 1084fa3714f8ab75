package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView

/** The views of view_shop_floating_banner (the pickup booth's banner on the shop home), looked up by ShopFloatingBannerView. */
class ViewShopFloatingBannerBinding(
    private val rootView: View,
    @JvmField val bannerDescriptionTextView: BeNXTextView,
    @JvmField val bannerTitleTextView: BeNXTextView,
    @JvmField val faceImageView: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
