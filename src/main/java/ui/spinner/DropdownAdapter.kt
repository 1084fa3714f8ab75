/*
 * Supplies one row per TitleProvider in items to a list popup, showing each provider's title,
 * resolved with the config's context, in an inflated dropdown row. Rows are recycled through a
 * holder kept in the row view's tag, so inflation and the child lookup happen only when the passed
 * row carries no holder.
 */
package ui.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import app.databinding.LayoutBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import fj.CollectionUtils
import kh.ViewFinder

class DropdownAdapter(val config: DropdownConfig) : BaseAdapter() {

    val items = ArrayList<TitleProvider>()
    val inflater: LayoutInflater = LayoutInflater.from(config.context)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? {
        return CollectionUtils.getOrNull(position, items)
    }

    /**
     * The id is the position itself, so ids follow positions when items is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder = (convertView?.tag as? DropdownItemHolder) ?: run {
            val view = inflater.inflate(R.layout.view_spinner_dropdown_item, null, false)
            val titleTextView: BeNXTextView? = ViewFinder.findChildViewById(view, R.id.titleTextView)
            if (titleTextView == null) {
                // A row layout without titleTextView fails here at once, naming the missing id.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                )
            }
            val binding = LayoutBinding(view as FrameLayout, titleTextView, 1)
            DropdownItemHolder(this, binding)
        }

        val item = CollectionUtils.getOrNull(position, items)
        holder.binding.textView.text = item?.getTitle(holder.adapter.config.context)

        return holder.binding.root.also { it.tag = holder }
    }
}
