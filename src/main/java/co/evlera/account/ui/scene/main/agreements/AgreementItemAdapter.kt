/*
 * Shows agreement items in a RecyclerView and passes taps on a row's title or its more icon to an
 * optional listener. setItems replaces the whole list and redraws every row. Each row shows the
 * title, with the required label in front when the item is required. It also has a check mark that
 * is selected when the item is agreed, and a more icon shown only when the item has a URL.
 */
package co.evlera.account.ui.scene.main.agreements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.evlera.account.R
import co.evlera.account.databinding.WaViewAgreementItemBinding
import co.evlera.account.dto.AgreementItem
import co.evlera.account.extension.setOnClick

class AgreementItemAdapter : RecyclerView.Adapter<AgreementItemAdapter.ViewHolder>() {
    /**
     * When this is null, taps do nothing; each click reads it at tap time, so it can be set after
     * rows are bound.
     */
    var onItemClickListener: OnItemClickListener? = null
    val items = ArrayList<AgreementItem>()

    interface OnItemClickListener {
        fun onItemClick(item: AgreementItem)
        fun onMoreClick(item: AgreementItem)
    }

    fun setItems(items: List<AgreementItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The position serves as the id, so an item's id changes whenever its place in the list
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WaViewAgreementItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(val viewBinding: WaViewAgreementItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: AgreementItem) {
            // Example: a required item titled Terms reads as the required label, a space, then
            // Terms; a non-required one reads just Terms.
            viewBinding.titleTextView.text = buildString {
                if (item.required) {
                    viewBinding.root.context.getText(R.string.wa_agreement_required).let {
                        append(it).append(" ")
                    }
                }
                append(item.title)
            }
            viewBinding.checkImageView.isSelected = item.agreed
            viewBinding.titleTextView.setOnClick {
                onItemClickListener?.onItemClick(item)
            }
            viewBinding.moreImageView.run {
                visibility = if (item.url != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnClickListener {
                    onItemClickListener?.onMoreClick(item)
                }
            }
        }
    }
}
