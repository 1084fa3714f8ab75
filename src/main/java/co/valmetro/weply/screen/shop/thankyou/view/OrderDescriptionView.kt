/*
 * Shows a dotted list of description lines on the order-complete screen. The layout is inflated
 * and attached while the view is constructed. setDescription passes the list, which may be null,
 * to DotDescriptionView.populateDescription with a fixed size value, a gray oval dot drawable and
 * a gray color.
 */
package co.valmetro.weply.screen.shop.thankyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DotBannerBinding
import co.valmetro.weply.R

class OrderDescriptionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val _binding: DotBannerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_thank_you_order_description_data, this, true)

    fun setDescription(list: List<String>?) {
        co.valmetro.weply.screen.common.view.DotDescriptionView.populateDescription(_binding!!.dotDescriptionView,
                list,8f, R.drawable.shape_oval_solid_gray750_s3,R.color.gray_750)
    }
}
