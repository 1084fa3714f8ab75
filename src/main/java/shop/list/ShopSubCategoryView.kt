/*
 * Inflates the subcategory layout into this FrameLayout, finds three required child views and
 * wraps them in a ShopSaleGridBinding, then wires the RecyclerView and the "more" image to
 * listeners that each receive this view. updateMoreVisibility recomputes whether product2View is
 * shown from rootLayout's ability to scroll.
 */
package shop.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShopSaleGridBinding
import app.ui.list.PagingScrollListener
import co.valmetro.weply.R
import androidx.viewbinding.ViewBindings
import shop.views.ViewClickListener

class ShopSubCategoryView(context: Context) : FrameLayout(context) {
    /**
     * Starts null and is not assigned anywhere in this class.
     */
    var listener: CategoryListListener? = null
    @JvmField
    val binding: ShopSaleGridBinding
    @JvmField
    val adapter: SubCategoryListAdapter

    init {
        val layoutInflater = LayoutInflater.from(getContext())
        layoutInflater.inflate(R.layout.view_shoplist_subcategory, this)
        // Each lookup throws NullPointerException carrying the resource name when the inflated
        // layout lacks that ID. A layout change that drops one of these views therefore fails at
        // construction.
        val endDimImageView = ViewBindings.findChildViewById(this, R.id.endDimImageView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.endDimImageView))
        val moreImageView: View = ViewBindings.findChildViewById(this, R.id.moreImageView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.moreImageView))
        val recyclerView = ViewBindings.findChildViewById(this, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recyclerView))
        binding = ShopSaleGridBinding(this as View, endDimImageView, moreImageView, recyclerView, 8)

        // Both vals must be assigned in init. The adapter's listener is built around this view, so
        // adapter callbacks come back here.
        adapter = SubCategoryListAdapter().apply {
            listener = SubCategoryAdapterListener(this@ShopSubCategoryView)
        }
        recyclerView.adapter = adapter

        recyclerView.addOnItemTouchListener(ShopListTouchListener(this))

        recyclerView.addOnScrollListener(PagingScrollListener(this, 6))

        moreImageView.setOnClickListener(ViewClickListener(this, 2))

    }

    companion object {
        @JvmStatic
        fun updateMoreVisibility(payload: ShopSubCategoryView) {
            applyMoreVisibility(payload)
        }


        private fun applyMoreVisibility(
            view: ShopSubCategoryView
        ) {
            // If rootLayout can scroll in neither direction, for example because its content fits,
            // canScrollT is 0 and product2View becomes GONE. If it is at the start but can still
            // scroll forward, canScrollHorizontally(1) is true, canScrollT is 1 and the view is
            // VISIBLE.
            val canScrollT = if (!view.binding.rootLayout.canScrollHorizontally(1) && !view.binding.rootLayout.canScrollHorizontally(-1)) {
                0
            } else {
                1
            }
            view.binding.product2View.visibility = if (canScrollT == 0) View.GONE else View.VISIBLE
        }

        const val DEFAULT_FLAGS = 0
    }

}
