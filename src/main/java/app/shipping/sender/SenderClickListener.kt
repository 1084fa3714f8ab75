/*
 * Click listener for SenderListScreen whose action is fixed by kind at creation. Kind 0 goes back,
 * kind 2 confirms the selected sender, and kind 1 only reads the presenter's isLocked flag.
 */
package app.shipping.sender

import android.content.Intent
import android.view.View
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import co.valmetro.weply.screen.shop.checkout.shipping.sender.list.SyvaZaListPresenter

class SenderClickListener(val screen: SenderListScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (screen.presenter as SyvaZaListPresenter).onBackPressed()
            1 -> (screen.presenter as SyvaZaListPresenter).isLocked
            else -> {
                val syvaZaListPresenter = screen.presenter as SyvaZaListPresenter
                val syvaZa = syvaZaListPresenter.syvaZa
                // Confirming needs a selected sender and an unlocked presenter, otherwise the
                // click does nothing. When it goes ahead, the sender is parcelled under the key
                // syvaZa as the result before the activity finishes.
                if (syvaZa != null && !syvaZaListPresenter.isLocked) {
                    val intent = Intent()
                    intent.putExtra("syvaZa", UserSyvaZaParcel(syvaZa))
                    syvaZaListPresenter.resultIntent = intent
                    syvaZaListPresenter.finishActivity()
                }
            }
        }
    }
}
