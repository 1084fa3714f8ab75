package shippingaddress

import android.content.Context
import android.content.Intent
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel

/**
 * The address picker for an order sheet's address: the order detail's shipping address, or with
 * [forReturnExchange] the return and exchange details' pick-up address (the server's pick-up list);
 * the sheet [orderSheetNumber], the country of its order and the address now in use. Named by class,
 * like the other launch helpers.
 */
object SelectShippingAddressIntents {
    const val SELECT_SHIPPING_ADDRESS = "co.valmetro.weply.screen.common.shippingaddress.select.SelectShippingAddressListActivity"

    @JvmStatic
    fun create(context: Context, forReturnExchange: Boolean, orderSheetNumber: Long, orderCountryCode: String?,
               shippingAddress: UserShippingAddress?): Intent =
        Intent().setClassName(context, SELECT_SHIPPING_ADDRESS)
            .putExtra("shippingAddressType", if (forReturnExchange) ShippingAddressType.OrderSheetLocalGlobal else ShippingAddressType.OrderSheetLocal)
            .putExtra("orderSheetNumber", orderSheetNumber)
            .putExtra("orderCountryCode", orderCountryCode)
            .putExtra("shippingAddress", shippingAddress?.let { UserShippingAddressParcel(it) })

    @JvmStatic
    fun createIntent(context: Context, forReturnExchange: Boolean, orderSheetNumber: Long, orderCountryCode: String?,
                     shippingAddress: UserShippingAddress?): Intent =
        create(context, forReturnExchange, orderSheetNumber, orderCountryCode, shippingAddress)
}
