/*
 * Shows product caution notes. setCautionInformationList hands the strings and the binding's
 * descriptionsLayout to DotDescriptionView.populateDescription, which decides how the rows are
 * built and whether old ones are cleared.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DescriptionBinding
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.view.DotDescriptionView

class ShopDetailProductCautionInformationView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    /**
     * Inflated into this frame with attachToRoot true.
     */
    private val binding: DescriptionBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_detail_sale_caution_information_data, this, true)

    fun setCautionInformationList(cautionInformationList: List<String>) {
        DotDescriptionView.populateDescription(binding.descriptionsLayout, cautionInformationList)
    }
}
