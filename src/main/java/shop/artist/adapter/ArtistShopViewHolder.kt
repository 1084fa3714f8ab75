/*
 * Holds an ArtistSettingView so the adapter can bind artist rows to it.
 */
package shop.artist.adapter

import androidx.recyclerview.widget.RecyclerView
import app.artist.shop.ArtistSettingView

class ArtistShopViewHolder(@JvmField val view: ArtistSettingView) : RecyclerView.ViewHolder(view)
