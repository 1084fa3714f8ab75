/*
 * Feeds the installment popup's list, one row per installment showing its title in the dropdown
 * item layout.
 */
package app.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.valmetro.weply.R
import co.valmetro.weply.entity.EvleraCard

/** The installment popup's rows: each installment's title. */
class InstallmentAdapter(val context: Context) : BaseAdapter() {
    /**
     * Every row method reads this list directly; each item's id is its position.
     */
    val items = ArrayList<EvleraCard.Installment>()

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled rows are reused, so the title is reset on every bind.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.view_spinner_dropdown_item, parent, false)
        view.findViewById<TextView>(R.id.titleTextView).text = items[position].title
        return view
    }
}
