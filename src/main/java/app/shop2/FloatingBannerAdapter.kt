/*
 * Feeds pickup guides to a looping recycler list. It creates full-size banner views and binds each
 * position to a guide by wrapping around the list.
 */
package app.shop2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.raffle.MultiClickListener
import app.shop.ShopBinder
import co.valmetro.weply.entity.PickupGuide

class FloatingBannerAdapter : RecyclerView.Adapter<FloatingBannerViewHolder>() {

    val pickupGuides = ArrayList<PickupGuide>()
    var clickListener: ShopBinder? = null

    /**
     * With two or more guides the count is Int.MAX_VALUE, so the list seems endless. With zero or
     * one guide it is the real size, so an empty list binds nothing.
     */
    override fun getItemCount(): Int {
        return if (1 >= pickupGuides.size) pickupGuides.size else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: FloatingBannerViewHolder, position: Int) {
        // The position wraps modulo size: with 3 guides, position 7 shows guide 1.
        val guide = pickupGuides[position % pickupGuides.size]
        holder.floatingBannerView.setOnClickListener(MultiClickListener(position, 2, holder.adapter))
        holder.floatingBannerView.setFloatingBanner(guide)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloatingBannerViewHolder {
        val layoutParams = FloatingBannerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        }
        return FloatingBannerViewHolder(this, layoutParams)
    }
}
