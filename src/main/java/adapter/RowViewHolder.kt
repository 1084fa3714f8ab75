/*
 * Holds one ArtistSettingView as a RecyclerView row, exposed as rowView.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.artist.shop.ArtistSettingView

class RowViewHolder(val rowView: ArtistSettingView) : RecyclerView.ViewHolder(rowView)
