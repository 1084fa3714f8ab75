/*
 * Activity for adding or editing a shipping address. It slides in from the bottom on opening and
 * slides out to the bottom on closing. The base activity's hooks pair it with
 * RegisterShippingPresenter, backed by ShippingAddressInteractor, and with RegisterShippingView.
 * The companion's factories put in the mode name, the isDefault flag, and either the
 * default-toggle visibility or the address parcel.
 */
package co.valmetro.weply.screen.common.shippingaddress.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import shipping.register.ShippingAddressMode
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.artist.ActivityFactory
import shipping.register.RegisterShippingView
import shipping.register.ShippingAddressInteractor

class RegisterShippingActivity : BaseActivity2() {

    override fun finish() {
        super.finish()
        // Runs after super.finish() so this pair replaces the default exit transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The opening pair is set before the base onCreate runs, pairing slide_in_bottom with
        // hold.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    /**
     * Each call builds a new presenter with its own interactor.
     */
    override fun createPresenter(): ActivityPresenter = RegisterShippingPresenter(
        activity = this, domainInterface = ShippingAddressInteractor()
    )

    override fun createView(): ActivityFactory = RegisterShippingView(this)

    /**
     * mode is stored as the enum's name string, not as the enum itself.
     */
    companion object {
        /** The screen for a new address; the toggle that makes it the default shows when asked. */
        @JvmStatic
        fun createIntent(context: Context, isDefault: Boolean, isDefaultAddressVisible: Boolean): Intent =
            Intent(context, RegisterShippingActivity::class.java)
                .putExtra("mode", ShippingAddressMode.INSERT.name)
                .putExtra("isDefault", isDefault)
                .putExtra("isDefaultAddressVisible", isDefaultAddressVisible)

        /** The screen editing [address]. */
        @JvmStatic
        fun createIntent(context: Context, address: UserShippingAddress, isDefault: Boolean): Intent =
            Intent(context, RegisterShippingActivity::class.java)
                .putExtra("mode", ShippingAddressMode.UPDATE.name)
                .putExtra("shippingAddress", UserShippingAddressParcel(address))
                .putExtra("isDefault", isDefault)

        // Forwards to the insert createIntent; editing needs the overload that takes an address.
        fun registerIntent(context: Context, isDefault: Boolean, isDefaultAddressVisible: Boolean): Intent =
            createIntent(context, isDefault, isDefaultAddressVisible)

        /** The factories under the name the order screens read them by. */
        val intents: Companion get() = this
    }
}
