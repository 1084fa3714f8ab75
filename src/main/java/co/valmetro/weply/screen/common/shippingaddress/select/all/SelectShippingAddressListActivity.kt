/*
 * Hosts the shipping address picker, which opens either for a user's shipping group or for an
 * order sheet. The companion encodes that choice as the id extra it sets, shippingGroupId or
 * orderSheetNumber, plus an optional preselected address parcel. The presenter created here
 * decodes the same keys in onCreate. The screen slides in from the right and slides out again on
 * finish.
 */
package co.valmetro.weply.screen.common.shippingaddress.select.all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import core.framework.app.screen.common.shippingaddress.select.all.SelectShippingAddressListDomain
import core.framework.app.screen.common.shippingaddress.select.all.SelectShippingAddressListPresenterInterface
import core.framework.app.screen.common.shippingaddress.select.all.SelectShippingAddressListView
import core.framework.app.screen.common.shippingaddress.select.all.SelectShippingAddressListViewInterface
import core.framework.mvp.BaseMvpActivity

class SelectShippingAddressListActivity : BaseMvpActivity<SelectShippingAddressListPresenterInterface, SelectShippingAddressListViewInterface>() {

    companion object {

        /**
         * value is the group id for USER and the order sheet number for ORDER, and the presenter
         * closes the screen at once unless it is above zero. With a null address, the
         * shippingAddress extra is left out and nothing starts selected.
         */
        fun createIntent(context: Context,
                         shippingAddressType: SelectShippingAddressListPresenter.ShippingAddressType,
                         value: Long,
                         address: UserShippingAddress?): Intent {
            return when (shippingAddressType) {
                SelectShippingAddressListPresenter.ShippingAddressType.USER -> {
                    if (address == null) {
                        Intent(context, SelectShippingAddressListActivity::class.java)
                            .putExtra("shippingGroupId", value)
                    } else {
                        Intent(context, SelectShippingAddressListActivity::class.java)
                            .putExtra("shippingGroupId", value)
                            .putExtra("shippingAddress", UserShippingAddressParcel(address))
                    }
                }
                SelectShippingAddressListPresenter.ShippingAddressType.ORDER -> {
                    if (address == null) {
                        Intent(context, SelectShippingAddressListActivity::class.java)
                            .putExtra("orderSheetNumber", value)
                    } else {
                        Intent(context, SelectShippingAddressListActivity::class.java)
                            .putExtra("orderSheetNumber", value)
                            .putExtra("shippingAddress", UserShippingAddressParcel(address))
                    }
                }
            }
        }
    }

    override fun createView(): SelectShippingAddressListView {
        return SelectShippingAddressListView(this)
    }

    override fun createPresenter(): SelectShippingAddressListPresenter {
        return SelectShippingAddressListPresenter(this, SelectShippingAddressListDomain())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the incoming slide applies to this launch.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the exit slide replaces the default close transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }
}
