/*
 * Shows categories as chips in the horizontal sub-category strip. The owning ShopListAdapter fills
 * items and selectedId and then calls notifyDataSetChanged. Each bind marks the chip whose id
 * matches selectedId as selected, which drives the selector background and text color, and
 * dispatches chip taps through ClickDispatcher with the tapped category.
 */
package shop.list

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import app.ui.list.RecyclerLayoutParams
import app.util.DisplayUtils
import compat.ContextServices
import co.valmetro.weply.R
import co.valmetro.weply.entity.Category
import co.valmetro.evlera.widget.BeNXTextView

class SubCategoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element must be a Category, because onBindViewHolder casts each element without
     * checks.
     */
    val items = ArrayList<Any>()
    var listener: CategoryListHost? = null
    /**
     * The default of -1 selects no chip unless a category has id -1.
     */
    var selectedId = -1L

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SubCategoryViewHolder
        val category = items[position] as Category
        holder.textView.text = category.name
        holder.textView.isSelected = category.id == holder.adapter.selectedId
        // A new click listener is set on each bind, so a reused view always carries its current
        // category.
        holder.textView.setOnClickListener(ClickDispatcher(23, holder.adapter, category))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The chip is built in code: 12dp horizontal padding, 40dp fixed height, 8dp start margin,
        // 14dp text, vertically centered, and width set by its text.
        val textView = BeNXTextView(parent.context).apply {
            val paddingStart = DisplayUtils.dpToPx(context, 12f)
            val height = DisplayUtils.dpToPx(context, 40f)
            val marginStart = DisplayUtils.dpToPx(context, 8f)
            setTextColor(ContextServices.getColorStateList(context, R.color.selector_st_white_gray750))
            setBackgroundResource(R.drawable.selector_shop_list_sub_category)
            setPaddingRelative(paddingStart, 0, paddingStart, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            gravity = Gravity.CENTER_VERTICAL
            val params = RecyclerLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
            params.marginStart = marginStart
            layoutParams = params
        }
        return SubCategoryViewHolder(this, textView)
    }
}
