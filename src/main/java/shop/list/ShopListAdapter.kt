/*
 * Feeds the shop list RecyclerView from a flat list of AnyItem wrappers, with each wrapper's type
 * choosing the row. Type 1 is a horizontal sub-category strip, type 13 is a header with a count
 * and a checkbox, and every other type is a row of two sale cards. The adapter is created before
 * each holder, and the holders call back into it. Sale rows bind through bindSaleView, while
 * header and strip holders attach a CategoryListAdapterListener that wraps this adapter.
 * selectedCategoryId and currency are read at bind time, so they must be set before rows are
 * bound.
 */
package shop.list

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.ActionClickListener
import app.databinding.ShopSaleGridBinding
import app.dispatch.DispatchRunnable
import app.shop.list.ShopListItemListener
import app.ui.list.ItemScroller
import app.ui.list.RecyclerLayoutParams
import app.util.DisplayUtils
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.screen.shop.view.ShopSaleView
import currency.CurrencyType
import lazyinit.LazyValues

class ShopListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element must be an AnyItem, because getItemViewType and onBindViewHolder cast it
     * without checks.
     */
    val items = ArrayList<Any>()
    var listener: ShopListItemListener? = null
    /**
     * Copied into the sub-category adapter on each bind. Its default of 0 highlights nothing
     * unless a category has id 0.
     */
    var selectedCategoryId = 0L
    /**
     * Used for the price of every sale card bound afterwards.
     */
    var currency = CurrencyType.USD

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position] as AnyItem
        return item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The strip has a fixed height of 67dp, converted to pixels for the current
                // display.
                val view = ShopSubCategoryView(parent.context).apply {
                    layoutParams = RecyclerLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(parent.context, 67f)
                    )
                }
                SubCategoryListHolder(this, view)
            }
            13 -> {
                val view = ShopListHeaderView(parent.context).apply {
                    layoutParams = RecyclerLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                ShopListHeaderHolder(this, view)
            }
            else -> {
                // Any unrecognized view type falls back to a two-card sale row, so each type other
                // than 1 and 13 must carry a ShopListGridItem.
                val binding =
                    ShopSaleGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ShopSaleRowHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as AnyItem
        if (holder is SubCategoryListHolder) {
            val categoryId = selectedCategoryId
            @Suppress("UNCHECKED_CAST")
            val categories = item.item as List<Category>
            val subCategoryView = holder.subCategoryView
            val subCategoryAdapter = subCategoryView.adapter
            // selectedId is set before the items are replaced and notifyDataSetChanged is called,
            // so the rebound chips read the new selection.
            subCategoryAdapter.selectedId = categoryId
            val adapterItems = subCategoryAdapter.items
            adapterItems.clear()
            adapterItems.addAll(categories)
            subCategoryAdapter.notifyDataSetChanged()
            val recyclerView: View = subCategoryView.binding.rootLayout
            // Scroll the selected category into view once the list has been laid out
            val selectedIndex = categories.indexOfFirst { it.id == categoryId }.takeIf { it >= 0 }
            if (selectedIndex != null) {
                val scroller = LazyValues.create(ScrollerProvider(recyclerView, 0))
                (scroller.value as ItemScroller).targetPosition = selectedIndex
                // The 100ms delay lets the freshly notified list lay out before it scrolls to the
                // target position.
                recyclerView.postDelayed(DispatchRunnable(11, recyclerView, scroller), 100L)
            }
            // This post runs on every strip bind, whether or not a selected category was found,
            // 200ms after binding.
            recyclerView.postDelayed(androidx.activity.b_2(subCategoryView, 17), 200L)
        } else if (holder is ShopListHeaderHolder) {
            // The header payload is a Pair of item count and checked state. The count may be any
            // Number and is truncated to Int.
            val header = item.item as Pair<*, *>
            val headerView = holder.headerView
            headerView.setItemCount((header.first as Number).toInt())
            headerView.setChecked(header.second as Boolean)
        } else {
            val shopHolder = holder as ShopSaleRowHolder
            // A sale row always shows firstItem. secondItem is null when there is an odd number of
            // sales at the end.
            val gridItem = item.item as ShopListGridItem
            val sale = gridItem.firstItem
            val adapter = shopHolder.adapter
            val binding = shopHolder.binding
            adapter.bindSaleView(binding.product1View as ShopSaleView, sale, position)
            val secondItem = gridItem.secondItem
            val secondView = binding.product2View as ShopSaleView
            if (secondItem == null) {
                // INVISIBLE keeps the empty slot's space, so a lone card stays the same width as
                // cards in full rows.
                secondView.visibility = View.INVISIBLE
            } else {
                secondView.visibility = View.VISIBLE
                // The second card reports position + 1, so each card passes its own index to the
                // click listener.
                adapter.bindSaleView(secondView, secondItem, position + 1)
            }
        }
    }

    fun bindSaleView(
        view: ShopSaleView,
        sale: Sale,
        position: Int
    ) {
        view.apply {
            // The sale's thumbnail list must not be empty, because only its first image is shown
            // and indexing an empty list throws.
            setImageUrl(sale.thumbnailImageUrlList[0])
            setName(sale.name)
            setBadgesAndStatus(
                sale.isMembershipOnly,
                sale.isOnSitePickup,
                sale.isPod,
                sale.isPreOrder,
                sale.isLowOfStock,
                sale.isExclusive,
                sale.isGift,
                sale.isVisitorOnly,
                sale.status
            )
            setPrice(
                currency,
                sale.discountPrice,
                sale.originalPrice,
                sale.isTaxIncluded
            )
            setDiscount(sale.discount)
            // The click listener captures this adapter, the sale and its position.
            setOnClickListener(ActionClickListener(this@ShopListAdapter, sale, position, 1))
        }
    }
}
