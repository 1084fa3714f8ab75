package app.cart.shipping

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart list's header row (AnyItem type 1), above the shipping groups; it binds nothing. */
class ShippingGroupHeaderHolder(view: View) : RecyclerView.ViewHolder(view)
