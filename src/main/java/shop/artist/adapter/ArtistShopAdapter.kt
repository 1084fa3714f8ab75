/*
 * Feeds a RecyclerView with one fixed header row followed by one row per artist shop group, so
 * each list position after the first is offset by one into items. The header gets its text once,
 * when its holder is created, from strings looked up through languageContext. Each artist row is
 * an ArtistSettingView built in code, and onBindViewHolder fills it with the group's emblem, name
 * and shop group.
 */
package shop.artist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.artist.shop.ArtistShopCheckGroup
import app.artist.shop.ArtistSettingView
import app.cart.shipping.ShippingGroupHeaderHolder
import app.databinding.BannerTextBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import androidx.viewbinding.ViewBindings

class ArtistShopAdapter(
    @JvmField val languageContext: Context,
    items: ArrayList<ArtistShopCheckGroup>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<ArtistShopCheckGroup> = items

    /**
     * The extra row is the header: for example, three groups give four rows, at positions 0 to 3.
     */
    override fun getItemCount(): Int {
        return items.count() + 1
    }

    /**
     * Only position 0 is the header (type 1), and every other position uses type 4, matching the
     * two branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 1
        }
        return 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder is not an ArtistShopViewHolder, so it is skipped here and position 0
        // never reaches the items[position - 1] lookup.
        if (holder is ArtistShopViewHolder) {
            val item = items[position - 1]
            holder.view.setEmblemAndName(
                item.artist.logoImageUrl,
                item.artist.name
            )
            holder.view.setArtistShop(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_servicesetting_artist_description, parent, false)
                // Records which required view is absent so the thrown message names it: it starts
                // as the description view and becomes the title view only once the description
                // view has been found.
                var missingId = R.id.descriptionTextView
                val descriptionTextView = ViewBindings.findChildViewById(view, R.id.descriptionTextView) as BeNXTextView?
                if (descriptionTextView != null) {
                    val rootLayout = view as LinearLayoutCompat
                    val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as BeNXTextView?
                    if (titleTextView != null) {
                        BannerTextBinding(rootLayout, descriptionTextView, rootLayout, titleTextView, 2).apply {
                            val context = languageContext
                            titleTextView.text = context.getString(R.string.t_servicesetting_select_shop)
                            descriptionTextView.text = context.getString(R.string.t_servicesetting_shop_description)
                        }

                        return ShippingGroupHeaderHolder(rootLayout)
                    }
                    missingId = R.id.titleTextView
                }
                // The inflated layout lacks a view that the header needs
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                return ArtistShopViewHolder(ArtistSettingView(parent.context))
            }

            else -> throw Exception("unknown type")
        }
    }

}
