/*
 * One click listener class serves both the whole row (mode 0) and its check button (any other
 * mode). Row clicks call performClick on the button, so both paths end in the same toggle logic.
 * The toggle flips the button's selected state and records it on the holder's order item. When a
 * presenter is set and not locked, it then enables the screen's button only if some item in the
 * return information is checked.
 */
package app.item

import android.view.View
import co.valmetro.weply.screen.my.orders.return_order.state1.ReturnOrderState1FragmentPresenter
import returnorder2.ReturnOrderState1View
import app.databinding.ButtonRecyclerBinding

class ReturnOrderItemClickListener(
    val view: ReturnOrderItemView,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // Clicks on the whole row are forwarded to the check button
            0 -> view.binding.button.performClick()
            else -> {
                // The new state is the inverse of the button's current selection.
                val isChecked = !view.binding.button.isSelected
                view.setChecked(isChecked)
                val listener = view.listener
                if (listener != null) {
                    val isChecked = view.binding.button.isSelected
                    // The listener is expected to be the ItemBinding built in
                    // ReturnOrderItemViewHolder, with the holder as source and the adapter as
                    // target.
                    val binder = listener as ItemBinding
                    binder.source.orderItem?.checked = isChecked
                    val presenter = binder.target.presenter
                    if (presenter != null) {
                        val p = presenter.provider.get() as ReturnOrderState1FragmentPresenter
                        // While locked, the checked state is already stored on the item, but the
                        // screen's button is left unchanged.
                        if (p.isLocked()) {
                            return
                        }

                        val view = p.fragment.attachedView() as ReturnOrderState1View
                        // The == true check turns a missing return information or item list into
                        // false, so the button is then disabled.
                        val isRefundable = p.viewModel.returnInformation?.orderItemList?.any { it.checked } == true
                        (view.binding as ButtonRecyclerBinding).button.isEnabled = isRefundable
                        p.releaseLock()
                    }
                }
            }
        }
    }

}
