/*
 * Opens the return/exchange shipping address picker for one order sheet. It gives BaseMvpActivity
 * a SelectShippingAddressListPresenter backed by ShippingAddressDomainImpl, and a
 * SelectShippingAddressListLayout as its view. The presenter's handleIntent reads back the extras
 * written by createIntent, and the paired slide transitions make the screen enter and leave from
 * the right.
 */
package co.valmetro.weply.screen.common.shippingaddress.select.return_exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.base.BaseMvpActivity
import app.core.main.screen.common.shippingaddress.select.returnexchange.SelectShippingAddressListContract
import app.core.main.screen.common.shippingaddress.select.returnexchange.SelectShippingAddressListLayout
import app.core.main.screen.common.shippingaddress.select.returnexchange.SelectShippingAddressListView
import app.core.main.screen.common.shippingaddress.select.returnexchange.ShippingAddressDomainImpl
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel

class SelectShippingAddressListActivity :
    BaseMvpActivity<SelectShippingAddressListContract, SelectShippingAddressListView>() {

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            orderSheetNumber: Long,
            shippingAddressOrNull: UserShippingAddress?
        ): Intent {
            // The extra keys must match those the presenter reads. When no address is given, the
            // "shippingAddress" extra is left out rather than put as null, so the presenter starts
            // with no selection.
            return Intent(context, SelectShippingAddressListActivity::class.java).apply {
                putExtra("orderSheetNumber", orderSheetNumber)
                shippingAddressOrNull?.let {
                    putExtra(
                        "shippingAddress", UserShippingAddressParcel(it)
                    )
                }
            }
        }
    }

    override fun createPresenter() =
        SelectShippingAddressListPresenter(this, ShippingAddressDomainImpl())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Slides in from the right while the previous screen holds still; finish plays the
        // reverse.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun createView() = SelectShippingAddressListLayout(this)

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }
}
