/*
 * Item-click handler shared by two dropdowns, with the dropdown chosen by kind. Kind 0 treats the
 * owner as an InstallmentPopup, and other kinds treat it as a DropdownConfig of shipping-memo
 * choices. Both branches dismiss the popup before notifying, and skip notification when no
 * listener is set.
 */
package app.checkout

import android.view.View
import android.widget.AdapterView
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.entity.EvleraCard
import co.valmetro.weply.screen.shop.checkout.view.ShippingMemoView
import format.ViewUtils
import ui.spinner.DropdownConfig

class PopupItemClickListener(val owner: Any, val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val owner = owner
        when (kind) {
            0 -> {
                val popup = owner as InstallmentPopup
                popup.popupWindow.value.dismiss()
                val listener = popup.selectionListener
                if (listener != null) {
                    // Indexes without a bounds check, so position must be within the adapter's
                    // items.
                    val installment = popup.adapter.items[position] as EvleraCard.Installment
                    listener.onInstallmentSelected(installment)
                }
            }
            else -> {
                val dropdown = owner as DropdownConfig
                dropdown.popupWindow.value.dismiss()
                val listener = dropdown.popup
                if (listener != null) {
                    // getOrNull turns an out-of-range position into null, which falls back to
                    // ShippingMemoInfo.none below.
                    val item = dropdown.adapter.items.getOrNull(position) as ShippingCompanyInformation.ShippingMemoInfo?
                    val memoView = (listener as ShippingMemoPopupListener).memoView
                    val info = item ?: ShippingCompanyInformation.ShippingMemoInfo.none
                    // The listener must be a ShippingMemoPopupListener, because its memoView
                    // receives the selection.
                    ShippingMemoView.selectMemoInfo(memoView, info)
                    ViewUtils.scrollUp(memoView)
                }
            }
        }
    }
}
