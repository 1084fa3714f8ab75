/*
 * Records a shop's pending notification change when one of its two switches flips. Mode 0 rewrites
 * the email half of the shop's pair, and any other mode rewrites the push half. The other half
 * comes from an earlier pending entry for that shop or, failing that, from the shop's current
 * setting. The pair is stored in the presenter's switch-state map keyed by shop id, so a later
 * flip overwrites it, and the presenter is told after each write.
 */
package app.notification2

import android.widget.CompoundButton
import app.download.NotificationType
import app.notificationdetail.NotificationShopHolder
import co.valmetro.weply.screen.more.notification.detail.NotificationDetailPresenter

class NotificationSwitchListener(val view: NotificationTypeView, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    // Each shop's pending setting is a pair of (email enabled, push enabled).
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val listener = view.listener
                // Flips made while no listener is set are dropped, and the listener must be a
                // NotificationShopHolder or the cast fails.
                if (listener != null) {
                    val holder = listener as NotificationShopHolder
                    val presenter = holder.screen.getPresenter() as NotificationDetailPresenter
                    val shop = holder.shop
                    // While the presenter is processing, the flip is not recorded at all.
                    if (!presenter.isProcessing()) {
                        val changedSettings = presenter.switchStates
                        val shopId = shop.shopId
                        val pair = if (changedSettings.containsKey(shop.shopId)) {
                            Pair(isChecked, changedSettings[shop.shopId]?.second ?: false)
                        } else {
                            // Example: for a shop with push on and no pending entry, switching
                            // email on stores (true, true).
                            Pair(isChecked, shop.notificationTypeEnabled(NotificationType.PUSH))
                        }
                        changedSettings[shopId] = pair
                        presenter.onSettingsChanged()
                    }
                }
            }
            else -> {
                val listener = view.listener
                if (listener != null) {
                    val holder = listener as NotificationShopHolder
                    val presenter = holder.screen.getPresenter() as NotificationDetailPresenter
                    val shop = holder.shop
                    if (!presenter.isProcessing()) {
                        val changedSettings = presenter.switchStates
                        val shopId = shop.shopId
                        val pair = if (changedSettings.containsKey(shop.shopId)) {
                            Pair(changedSettings[shop.shopId]?.first ?: false, isChecked)
                        } else {
                            Pair(shop.notificationTypeEnabled(NotificationType.EMAIL), isChecked)
                        }
                        changedSettings[shopId] = pair
                        presenter.onSettingsChanged()
                    }
                }
            }
        }
    }
}
