package app.order.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.evlera.widget.BeNXTextView

/** A section header of the order list (type 4); its text view is set once the holder is made. */
class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var textView: BeNXTextView
}

/** The order list's footer (type 3), a fixed note. */
class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
