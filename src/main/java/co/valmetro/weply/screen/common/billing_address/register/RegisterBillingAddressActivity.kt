/*
 * Screen for adding or editing a billing address. The companion builds its launch intents. The
 * insert variant carries the INSERT mode name and two default-address flags. The edit variant
 * carries the EDIT mode name, the address wrapped in UserBillingAddressParcel and the default
 * flag. The activity pairs a RegisterBillingAddressPresenter over a BillingAddressViewModel with a
 * RegisterBillingAddressView, and slides in from and out to the bottom.
 */
package co.valmetro.weply.screen.common.billing_address.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import billing.Mode
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.billing.register.BillingAddressViewModel
import app.billing.register.RegisterBillingAddressView
import co.valmetro.weply.R

class RegisterBillingAddressActivity : BaseActivity2() {

    /**
     * Mode travels as the enum constant's name, a plain String extra. The edit overload puts no
     * isDefaultAddressVisible extra at all.
     */
    companion object {
        /** The screen for a new address; the toggle that makes it the default shows when asked. */
        @JvmStatic
        fun createIntent(context: Context, isDefault: Boolean, isDefaultAddressVisible: Boolean): Intent =
            Intent(context, RegisterBillingAddressActivity::class.java)
                .putExtra("mode", Mode.INSERT.name)
                .putExtra("isDefault", isDefault)
                .putExtra("isDefaultAddressVisible", isDefaultAddressVisible)

        /** The screen editing [address]. */
        @JvmStatic
        fun createIntent(context: Context, address: UserBillingAddress, isDefault: Boolean): Intent =
            Intent(context, RegisterBillingAddressActivity::class.java)
                .putExtra("mode", Mode.EDIT.name)
                .putExtra("billingAddress", UserBillingAddressParcel(address))
                .putExtra("isDefault", isDefault)

        /**
         * Builds the same intent as the three-argument createIntent, but it lacks JvmStatic, so
         * Java callers reach it through Companion.
         */
        fun registerIntent(context: Context, isDefault: Boolean, isDefaultAddressVisible: Boolean): Intent =
            createIntent(context, isDefault, isDefaultAddressVisible)

        /** The factories under the name the order screens read them by. */
        val intents: Companion get() = this
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun createPresenter(): ActivityPresenter {
        return RegisterBillingAddressPresenter(this, BillingAddressViewModel())
    }

    override fun createView(): ActivityFactory {
        return RegisterBillingAddressView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate, matching the exit transition in
        // finish.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}
