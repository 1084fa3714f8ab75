package app.shop.tab

import android.view.View
import android.view.ViewTreeObserver
import app.databinding.ShopCategoryBinding

/**
 * Shows the dim at the tab row's end while more tabs lie beyond its right edge.
 */
class ShopTabScrollListener(private val binding: ShopCategoryBinding) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        binding.endDimImageView.visibility =
            if (binding.categoryTabLayout.canScrollHorizontally(1)) View.VISIBLE else View.GONE
    }
}
