/*
 * Dismisses the presenter's network error dialog on click. For any kind other than 0, it also
 * marks the presenter initialized and refreshes shop data, passing true.
 */
package app.shop

import android.view.View
import co.valmetro.weply.screen.shop.ShopFragmentPresenter

class ShopPresenterClickListener(
    val presenter: ShopFragmentPresenter,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                presenter.networkErrorDialog?.dismiss()
            }

            else -> {
                presenter.networkErrorDialog?.dismiss()
                presenter.initialized = true
                presenter.refreshShopData(true)
            }
        }
    }
}
