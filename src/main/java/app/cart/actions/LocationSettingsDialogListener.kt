/*
 * Opens the system location settings screen when its dialog button is pressed, starting it for a
 * result with the given request code so the result returns to the owning presenter under that
 * code. Kind 0 expects a CartFragmentPresenter as target and any other kind a
 * ShopCheckoutPresenter, and a mismatched target makes the cast fail.
 */
package app.cart.actions

import android.content.Intent
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class LocationSettingsDialogListener(
    val target: androidx.lifecycle.LifecycleEventObserver,
    val requestCode: Int,
    val kind: Int
) : DialogClickListener2 {
    override fun onClick(dialog: SimpleListDialog) {
        when (kind) {
            // The action string is the platform's location source settings action, the same value
            // as Settings.ACTION_LOCATION_SOURCE_SETTINGS.
            0 -> {
                (target as CartFragmentPresenter).startActivityForResult(
                    Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                    requestCode
                )
            }
            else -> {
                (target as ShopCheckoutPresenter).startActivityForResult(
                    Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                    requestCode
                )
            }
        }
    }
}
