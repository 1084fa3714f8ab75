/*
 * Shows one in-progress order row in a ConstraintLayout inflated from LayoutRootBinding. Each
 * setter pushes one field straight into its bound child view, so the caller sets fields one by one
 * and can refresh any of them again later.
 */
package app.my.menu

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LayoutRootBinding
import co.valmetro.weply.R
import com.bumptech.glide.Glide

class InProgressOrderItemView(context: Context) : ConstraintLayout(context, null, 0) {
    private val binding = LayoutRootBinding.inflate(LayoutInflater.from(context), this)

    fun setName(name: String?) {
        binding.nameTextView.text = name
    }

    fun setOrderCount(orderCount: Int) {
        binding.orderCountTextView.text = context.resources.getString(R.string.t_order_count, orderCount)
        // The count text is always formatted, but it shows only for counts above zero. Zero or a
        // negative count hides the view with GONE, so it takes no space.
        binding.orderCountTextView.visibility = if (orderCount > 0) VISIBLE else GONE
    }

    fun setMembershipVisible(membershipVisible: Boolean) {
        binding.membershipOnlyImageView.visibility = if (membershipVisible) VISIBLE else GONE
    }

    fun setShippingStatus(shippingStatus: String?) {
        binding.shippingStatusTextView.text = shippingStatus
    }

    fun setShippingStatusColor(@ColorInt color: Int) {
        binding.shippingStatusTextView.setTextColor(color)
    }

    fun setProductImageUrl(url: String) {
        // Glide loads the URL into productImageView, center-cropped to fill the image view's
        // bounds.
        Glide.with(context).load(url).centerCrop().into(binding.productImageView)
    }
}
