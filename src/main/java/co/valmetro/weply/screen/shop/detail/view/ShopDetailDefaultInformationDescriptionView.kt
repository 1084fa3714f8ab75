/*
 * Builds a stack of titled description blocks, one child view for each description entry, and can
 * hide the whole stack at once.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import co.valmetro.weply.R
import co.valmetro.weply.databinding.ViewShopDetailDefaultInformationDescriptionBinding
import co.valmetro.weply.entity.SaleDetail
import shop.views.ShopDetailDescriptionView

class ShopDetailDefaultInformationDescriptionView constructor(
    context: Context,
    attrs: AttributeSet?
): ConstraintLayout(context, attrs) {
    private val binding: ViewShopDetailDefaultInformationDescriptionBinding
    init {
        View.inflate(context, R.layout.view_shop_detail_default_information_description, this)
        binding = ViewShopDetailDefaultInformationDescriptionBinding.bind(this)

    }

    fun setDescriptionList(descriptionInformationList: List<SaleDetail.DescriptionInformation>) {
        // Removes the previous blocks so a repeated call replaces them instead of adding to them.
        binding.descriptionsLayout.removeAllViews()

        descriptionInformationList.forEach { descriptionInformation ->
            val title = descriptionInformation.title
            val descriptionList = descriptionInformation.descriptionList
            ShopDetailDescriptionView(context).apply {
                // Each block fills the width and wraps its height, so the blocks stack at their
                // natural heights.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                setTitle(title)
                setDescriptionList(descriptionList)

                // Blocks are added in list order, so their order on screen follows the order of
                // the list.
                binding.descriptionsLayout.addView(this)
            }
        }
    }

    /**
     * Only toggles the container's visibility, so the blocks inside it are kept and show again
     * when it is made visible.
     */
    fun setDescriptionVisible(isVisible: Boolean) {
        binding.descriptionsLayout.visibility = if (isVisible) VISIBLE else GONE
    }
}
