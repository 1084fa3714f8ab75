/*
 * Holds a section title row, exposing its BeNXTextView as a plain TextView for binding.
 */
package shipping.country.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.evlera.widget.BeNXTextView

class SectionViewHolder(sectionTextView: BeNXTextView) : RecyclerView.ViewHolder(sectionTextView) {
    val textView: TextView = sectionTextView
}
