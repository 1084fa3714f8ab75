/*
 * Feeds shop banners to a looping recycler list. One banner or none gives the real count; more
 * give an endless count, with positions wrapped modulo size. Each bind resets margins, sets the
 * click listener and loads a rounded image, title and description into a banner view made as type
 * 0.
 */
package app.shop2

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ImageLoadListener
import app.raffle.MultiClickListener
import app.databinding.NotificationStatusBinding
import app.shop2.ShopBannerViewHolder.Companion.DEFAULT_MARGIN
import app.util.DisplayUtils
import co.valmetro.weply.entity.Shop
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ShopBannerAdapter : RecyclerView.Adapter<ShopBannerViewHolder>() {

    var edgeMargin = 0

    /** Where the first banner sits from the list's start: the edge margin. */
    val scrollOffset: Int get() = edgeMargin
    val banners = ArrayList<Shop.Banner>()
    var adapterHelper: ShopBannerListener? = null

    override fun getItemCount(): Int {
        return if (1 >= banners.size) banners.size else Int.MAX_VALUE
    }

    /**
     * Margins are set on every bind because recycled holders keep their old layout params. Without
     * the default branch, a view that once sat first would keep its start margin.
     */
    override fun onBindViewHolder(holder: ShopBannerViewHolder, position: Int) {
        val banner = banners[position % banners.size]
        val adapter = holder.adapter
        holder.bannerView.setOnClickListener(MultiClickListener(position, 1, adapter))
        (holder.bannerView.layoutParams as RecyclerView.LayoutParams).apply {
            // The first matching branch wins. With one banner the item count is 1, so position 0
            // gets edge margins on both sides. With three banners, position 0 gets only a start
            // margin and position 5 gets none.
            when (position) {
                0 -> {
                    marginStart = adapter.edgeMargin
                    marginEnd = if (1 == adapter.banners.size) adapter.edgeMargin else DEFAULT_MARGIN
                }

                adapter.itemCount - 1 -> {
                    marginStart = DEFAULT_MARGIN
                    marginEnd = adapter.edgeMargin
                }

                else -> {
                    marginStart = DEFAULT_MARGIN
                    marginEnd = DEFAULT_MARGIN
                }
            }
        }

        val imageUrl1 = banner.imageUrl1
        val title = banner.title
        val description = banner.description
        val context = holder.bannerView.context
        // Views come from onCreateViewHolder with type 0, which builds the banner layout, so this
        // cast holds.
        val binding = holder.bannerView.binding as NotificationStatusBinding
        // Center crop followed by rounded corners of 4dp
        Glide.with(context)
            .load(imageUrl1)
            .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(context, 4.0f)))
            .listener(ImageLoadListener(holder.bannerView, 2))
            .into(binding.imageView as AppCompatImageView)
        (binding.titleTextView as BeNXTextView).text = title
        binding.descriptionTextView.text = description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopBannerViewHolder {
        val bannerView = ShopBannerView(parent.context, 0)
        bannerView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ShopBannerViewHolder(this, bannerView)
    }
}
