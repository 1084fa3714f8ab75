package viewbinding

import android.view.View
import co.valmetro.evlera.widget.BeNXTabLayout

/**
 * The views of view_shop_category_tab (the category tabs of the shop home). [kind] is the number
 * the merged binding class gave this layout.
 */
class ViewShopCategoryTabBinding(
    private val rootView: View,
    @JvmField val categoryTabLayout: BeNXTabLayout,
    @JvmField val categoryTabUnderLineView: View,
    @JvmField val kind: Int,
) : binding.ViewBinding {
    override fun getRoot(): View = rootView
}
