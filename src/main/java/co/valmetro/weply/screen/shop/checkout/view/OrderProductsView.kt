/*
 * Puts the checkout order products layout in a FrameLayout and exposes its data binding so callers
 * fill it directly. setPreOrderVisible shows or hides the firstLayout section.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.TwoSectionBinding

class OrderProductsView(

    context: Context, attrs: AttributeSet?

) : FrameLayout(context, attrs) {


    val binding: TwoSectionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_checkout_order_products_data, this, true)


    fun setPreOrderVisible(visible: Boolean) {
        binding.firstLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
