package viewbinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXEditText
import co.valmetro.evlera.widget.BeNXTextView

/** The checkout's shipping memo section (view_shop_checkout_shipping_memo), its views as ShippingMemoView looks them up. */
class ShippingMemoBinding(
    private val rootView: ConstraintLayout,
    val countTextView: BeNXTextView,
    val manualEditText: BeNXEditText,
    val manualInputLayout: ConstraintLayout,
    val shippingRequestLabel: BeNXTextView,
    val shippingRequestTextView: BeNXTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
