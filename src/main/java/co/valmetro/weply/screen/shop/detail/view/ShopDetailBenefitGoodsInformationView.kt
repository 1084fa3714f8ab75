package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.util.DisplayUtils
import co.valmetro.weply.databinding.ViewShopDetailBenefitGoodsInformationDataBinding
import co.valmetro.weply.entity.BenefitGoods
import shop.views.ShopDetailBenefitGoodsView

class ShopDetailBenefitGoodsInformationView constructor(
    context: Context, attrs: AttributeSet?
): FrameLayout(context, attrs) {
    private val binding: ViewShopDetailBenefitGoodsInformationDataBinding
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_detail_benefit_goods_information_data, this, true)
    }

    /**
     * Rebuilds the list from scratch, adding one goods row per entry in list order, so an empty
     * list leaves the container blank.
     */
    fun setBenefitGoodsList(benefitGoodsList: List<BenefitGoods>) {
        // Clearing first lets repeated calls replace the rows instead of appending to them.
        binding.contentLayout.removeAllViews()
        // The 50dp spacing is converted to pixels once and reused for every row.
        val dpValue50 = DisplayUtils.dpToPx(context, 50f)
        benefitGoodsList.forEachIndexed { index, benefitGoods ->
            val view = ShopDetailBenefitGoodsView(context)
            view.apply {
                setName(benefitGoods.title)
                // A blank description hides its text, so rows without one show no empty field.
                if(benefitGoods.description.isBlank()) {
                    setDescriptionVisible(false)
                } else {
                    setDescriptionVisible(true)
                    setDescription(benefitGoods.description)
                }
                setImageUrl(benefitGoods.imageUrl)
                setQuantity(benefitGoods.quantity)
                // Only the final row gets the underline. With three items, only the row at index 2
                // shows it.
                setUnderLineVisible(index == benefitGoodsList.size - 1)
            }

            binding.contentLayout.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // Spacing appears only between rows. With three items the top margins are 0, 50dp
                // and 50dp.
                topMargin = if (index == 0) 0 else dpValue50
            })
        }
    }
}
