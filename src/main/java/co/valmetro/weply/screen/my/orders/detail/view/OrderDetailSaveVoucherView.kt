/*
 * A FrameLayout for the voucher section that starts with both the pre-voucher guide and the
 * saved-voucher layout hidden. It attaches a ClickDispatcher to the save text at construction.
 * setBarcodeImage reveals the saved layout with the bitmap and keeps the guide hidden. Description
 * lines are rendered with a fixed size, bullet drawable and colour.
 */
package co.valmetro.weply.screen.my.orders.detail.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import app.databinding.VoucherBaseBinding as ViewMyOrderDetailSaveVoucherDataBinding
import app.orderdetail.OrderItemCallback

class OrderDetailSaveVoucherView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OrderItemCallback

    val binding = DataBindingUtil
            .inflate<ViewMyOrderDetailSaveVoucherDataBinding>(LayoutInflater.from(context), R.layout.view_my_order_detail_save_voucher_data, this, true)

    init {
        // Both sections start GONE, so nothing voucher-related is visible until setBarcodeImage
        // runs.
        binding.preVoucherGuideGroup.visibility = View.GONE
        binding.saveVoucherLayout.visibility = View.GONE

        binding.saveVoucherTextView.setOnClickListener(ClickDispatcher(this, 3))
    }

    fun setBarcodeImage(bitmap: Bitmap) {
        binding.preVoucherGuideGroup.visibility = View.GONE
        binding.saveVoucherLayout.visibility = View.VISIBLE
        binding.barcodeImageView.setImageBitmap(bitmap)
    }

    fun setDescription(list: List<String>?) {
        // A null list is passed through unchanged. The size and resources are fixed here, so every
        // line gets the same bullet shape and grey colour.
        binding.preVoucherDescriptionView.populateDescriptions(
                list,
                8f,
                R.drawable.shape_oval_solid_gray750_s3,
                R.color.gray_750
        )
    }

    fun setPreQrDescription(text: String?) {
        binding.voucherDescriptionTextView.text = text
    }
}
