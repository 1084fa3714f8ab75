package app.myorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The closing notice row of the return/exchange list. */
class MyOrderFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
