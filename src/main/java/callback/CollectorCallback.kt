package callback

import co.valmetro.weply.screen.shop.order.PayPalActivity
import com.braintreepayments.api.DataCollectorCallback

/** Keeps the device data Braintree's collector hands back on the PayPal screen (kind 16); an error leaves it unset. */
class CollectorCallback(val activity: PayPalActivity, val kind: Int) : DataCollectorCallback {
    override fun onResult(deviceData: String?, error: Exception?) {
        if (error == null) activity.deviceData = deviceData
    }
}
