/*
 * A product row for the exchange list that inflates its layout into itself and offers setters the
 * adapter calls on each bind for the sold-out badge, the image, the divider and the gift section.
 * Taps on the row and on its check image both go to OrderItemClickListener. A row tap is forwarded
 * to the check image, and a check image tap toggles the selection. The view holder sets listener,
 * and OrderItemClickListener reads it.
 */
package app.exchangeorder2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProductItemBindingBase
import co.valmetro.weply.R
import com.bumptech.glide.Glide

@SuppressLint("ClickableViewAccessibility")
class ExchangeOrderItemView(context: Context) : FrameLayout(context) {

    val binding = DataBindingUtil.inflate<ProductItemBindingBase>(
            LayoutInflater.from(context), R.layout.view_exchange_order_item_data, this, true)

    // 리스너
    var listener: ExchangeOrderItemListener? = null

    init {
        // 아이템뷰 클릭 이벤트 설정
        setOnClickListener(OrderItemClickListener(this, 0))
        // 아이템 선택 상태 변경 이벤트 설정
        binding.checkImageView.setOnClickListener(OrderItemClickListener(this, 1))
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Control
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 품절 상태 설정
     */
    fun setBadges(isShowSoldOut: Boolean) {
        binding.soldOutTextView.visibility = if (isShowSoldOut) View.VISIBLE else View.GONE
    }

    /**
     * The enabled state is copied to the check image, so a disabled row also stops touches on its
     * checkbox.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.checkImageView.isEnabled = enabled
    }

    /**
     * 체크 상태 설정
     */
    fun setChecked(isChecked: Boolean) {
        // Selection is stored in the check image's selected flag, which OrderItemClickListener
        // reads and inverts.
        binding.checkImageView.isSelected = isChecked
    }

    /**
     * 이미지 설정
     */
    fun setImageUrl(imageUrl: String) {
        // The image is loaded asynchronously and center-cropped into the product image view.
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .into(binding.productImageView)
    }

    /**
     * 디바이더
     */
    fun setDividerVisible(visible: Boolean) {
        binding.dividerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 진행했던 이벤트에 대한 정보 표시
     */
    fun setGiftInformationVisible(visible: Boolean) {
        binding.giftLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
