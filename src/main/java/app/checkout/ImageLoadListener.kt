/*
 * Glide listener that restyles one of several shop views after an image load, with the view type
 * chosen by kind. Kind 0 is a plain AppCompatImageView, 1 a ProductImageView, 2 a ShopBannerView,
 * 3 a RecentlyProductView, and anything else a ShopSaleView. On success it applies a solid or
 * outlined background, or for kind 0 sets a content-wrapping width. On failure it sets a
 * placeholder background. Both callbacks return false, so Glide still handles the target itself.
 */
package app.checkout

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.view.ShopSaleView
import app.shop2.RecentlyProductView
import app.shop2.ShopBannerView
import app.databinding.NotificationStatusBinding
import app.widget.ProductImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    val view: View,
    val kind: Int
) : RequestListener<Drawable> {
    fun onResourceReady(drawable: Drawable, model: Any, dataSource: DataSource) {
        when (kind) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the width follows the loaded image.
            0 -> (view as AppCompatImageView).layoutParams.width = -2
            1 -> (view as ProductImageView).setBackgroundResource(R.color.white)
            // The banner's binding is cast to NotificationStatusBinding, and any other binding
            // type throws ClassCastException here.
            2 -> (((view as ShopBannerView).binding as NotificationStatusBinding).bannerImageView as AppCompatImageView)
                .setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray50_r4)
            3 -> (view as RecentlyProductView).binding.iconImage.setBackgroundResource(R.drawable.shape_rectangle_stroke_gray40)
            else -> ((view as ShopSaleView).binding.saleImageView as AppCompatImageView)
                .setBackgroundResource(R.drawable.shape_rectangle_stroke_gray40)
        }
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (kind) {
            // Kind 0 leaves the view unchanged when loading fails.
            0 -> {}
            1 -> (view as ProductImageView).setBackgroundResource(R.drawable.layerlist_shop_product_large_placeholder)
            2 -> (((view as ShopBannerView).binding as NotificationStatusBinding).bannerImageView as AppCompatImageView)
                .setBackgroundResource(R.drawable.layerlist_shop_banner_placeholder)
            3 -> (view as RecentlyProductView).binding.iconImage.setBackgroundResource(R.drawable.layerlist_shop_product_placeholder)
            else -> ((view as ShopSaleView).binding.saleImageView as AppCompatImageView)
                .setBackgroundResource(R.drawable.layerlist_shop_product_placeholder)
        }
        // False lets Glide go on to its error drawable, if the request has one.
        return false
    }

    /**
     * Glide calls this entry point. It unwraps the arguments and forwards to the three-argument
     * overload, which picks the background by kind. A null model throws at the !! before any
     * styling happens.
     */
    override fun onResourceReady(o: Drawable, o1: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val drawable = o as Drawable
        val model = o1!!
        onResourceReady(drawable, model, dataSource)
        // False lets Glide set the image on the view.
        return false
    }
}
