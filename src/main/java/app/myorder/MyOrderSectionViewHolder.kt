package app.myorder

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.evlera.widget.BeNXTextView

/** A section title row of the return/exchange list; the adapter sets sectionView from the row. */
class MyOrderSectionViewHolder(view: BeNXTextView) : RecyclerView.ViewHolder(view) {
    lateinit var sectionView: BeNXTextView
}
