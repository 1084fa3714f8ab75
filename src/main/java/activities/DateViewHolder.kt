/*
 * Holds a DescriptionView for a date row, keeping the adapter reference alongside it.
 */
package activities

import androidx.recyclerview.widget.RecyclerView
import app.artist.shop.DescriptionView
import app.checkout2.CheckoutAdapter

class DateViewHolder(val presenter: CheckoutAdapter, val dateView: DescriptionView) : RecyclerView.ViewHolder(dateView) {

}
