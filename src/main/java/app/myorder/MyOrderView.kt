/*
 * Container for one return/exchange order sheet row; MyOrderAdapter writes the date, the order
 * number and the item lines into binding.
 */
package app.myorder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DetailInfoBinding
import co.valmetro.weply.R

/**
 * 반품 교환 공통 - 주문 목록 아이템
 *
 */
@SuppressLint("ViewConstructor")
class MyOrderView(context: Context) : FrameLayout(context) {

    internal val binding = DataBindingUtil.inflate<DetailInfoBinding>(LayoutInflater.from(context), R.layout.view_my_order_data, this, true)

    fun setDividerVisible(visible: Boolean) {
        // GONE removes the divider's space, unlike MyOrderItemView, which keeps it.
        binding.dividerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
