package co.valmetro.weply.screen.common.billing_address

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import co.valmetro.weply.screen.common.billing_address.select.SelectBillingAddressListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import stubserver.list
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.tap

/**
 * The pick-a-billing-address list, from its own intent: the checkout's billing-address card opens it (request 10030),
 * but that branch of app/order/click/ClickDispatcher's partial copy waits on checkoutevents.BillingAddressEvent.
 */
@RunWith(RobolectricTestRunner::class)
class SelectBillingAddressListTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun theListHandsBackTheBillingAddressPicked() {
        shop.state.addresses["billing"].list().add(jsonOf(
            "userBillingAddressId" to 5L, "firstName" to "Mina", "lastName" to "Park", "isDefaultAddress" to true,
            "isValidBillingCountry" to true, "phoneNumber" to jsonOf("countryCallingCode" to "44", "number" to "7400123456"),
            "address" to jsonOf("countryCode" to "GB", "city" to "London", "zipCode" to "SW1A 1AA", "address1" to "1 High Street")
        ))
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectBillingAddressListActivity::class.java)
        val list = Robolectric.buildActivity(SelectBillingAddressListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.billingAddressRecyclerView)
        awaitMain { (rows.adapter?.itemCount ?: 0) == 1 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 4000)
        rows.getChildAt(0).tap()
        val confirm = list.findViewById<View>(R.id.confirmTextView)
        assertTrue(confirm.isEnabled)
        confirm.tap()

        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        val picked = shadowOf(list).resultIntent.getParcelableExtra<UserBillingAddressParcel>("billingAddress")!!.userBillingAddress
        assertEquals(5L, picked.userBillingAddressId)
    }
}
