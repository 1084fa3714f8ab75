/*
 * Shows a product specification table inside specificationLayout, with one inflated two-text row
 * per entry. The list setter rebuilds the rows, and the visibility setter shows or hides the whole
 * table.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.LinearLayoutBindingBase
import app.databinding.TwoTextBindingBase2 as TwoTextBindingBase
import co.valmetro.weply.R
import co.valmetro.weply.entity.SaleDetail

class ShopDetailProductDetailInformationView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private val binding: LinearLayoutBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_detail_sale_detail_information_data, this, true)

    fun setProductDetailInformationVisible(visible: Boolean) {
        binding.specificationLayout.isVisible = visible
    }


    fun setProductDetailInformationList(productDetailInformationList: List<SaleDetail.ProductDetailInformation>) {
        val countOfChild = binding.specificationLayout.childCount
        // Child 0 is kept and only the rows after it are removed. For example, with 4 children,
        // removeViews(1, 3) leaves just the first.
        if (countOfChild > 1) {
            binding.specificationLayout.removeViews(1, countOfChild - 1)
        }

        productDetailInformationList.forEach { productDetailInformation ->
            DataBindingUtil.inflate<TwoTextBindingBase>(LayoutInflater.from(context), R.layout.view_shop_detail_specification_data, binding.specificationLayout, true).apply {
                secondTextView.text = productDetailInformation.title
                firstTextView.text = productDetailInformation.description
            }
        }
    }
}
