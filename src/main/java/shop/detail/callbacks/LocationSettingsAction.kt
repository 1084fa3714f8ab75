/*
 * Opens the system location-source settings screen for a result under the given request code,
 * ignores its argument and always returns Unit.
 */
package shop.detail.callbacks

import android.content.Intent
import android.provider.Settings

import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

class LocationSettingsAction(
    val presenter: ShopDetailPresenter,
    val requestCode: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            .run { presenter.startActivityForResult(this, requestCode) }
        return Unit
    }

}
