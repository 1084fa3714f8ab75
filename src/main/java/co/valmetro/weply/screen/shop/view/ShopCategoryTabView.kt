/*
 * Inflates the shop category tab layout and resolves its tab layout and underline view into a
 * ViewShopCategoryTabBinding. It then paints the container white. The tab layout is exposed
 * through tabLayout as the Material TabLayout type, so callers can add tabs and listeners without
 * handling the concrete widget class.
 */
package co.valmetro.weply.screen.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTabLayout
import content.ContextServices
import com.google.android.material.tabs.TabLayout as BaseTabLayout
import viewbinding.ViewShopCategoryTabBinding
import views.ViewFinder

class ShopCategoryTabView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    @JvmField
    val binding: ViewShopCategoryTabBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_category_tab, this)

        val view: View = this

        val categoryTabLayout = ViewFinder.findChildView(view, R.id.categoryTabLayout) as BeNXTabLayout?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.categoryTabLayout)}")

        // The underline is taken as a plain View with no cast, so any view type under this ID is
        // accepted.
        val categoryTabUnderLineView = ViewFinder.findChildView(view, R.id.categoryTabUnderLineView)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.categoryTabUnderLineView)}")

        binding = ViewShopCategoryTabBinding(view, categoryTabLayout, categoryTabUnderLineView, 3)
        setBackgroundColor(ContextServices.getColor(context, R.color.white))
    }

    /**
     * Reads from binding on every access. The cast to BeNXTabLayout must succeed, so the binding's
     * field has to hold that widget.
     */
    val tabLayout: BaseTabLayout
        get() = binding.categoryTabLayout as BeNXTabLayout
}
