/*
 * Loads the user's shipping addresses for either a checkout shipping group or an order sheet.
 * onReceiveIntent reads the address type and ids from the intent extras. If neither id is
 * positive, it finishes the activity. Otherwise it sets exitRequested, which works as a
 * pending-fetch flag. onStart, onResume and onActivityResult only set or test that flag.
 * fetchAddresses clears it and issues exactly one request, whose result comes back on the main
 * thread to ShippingAddressListLoadedHandler.
 */
package co.valmetro.weply.screen.common.shippingaddress.select

import shipping.register.RxLambdaAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.data.mapping.RaffleEntryRequest
import app.data.mapping.UserShippingAddressesCall
import app.base.BaseActivity2
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import app.config.AppConfig
import app.artist.DomainInterface
import observers.CallbackObserver
import schedulers.MainThreadSchedulers
import shippingaddress.ShippingAddressDomainInterface
import shippingaddress.ShippingAddressListFetcher
import app.shipping.address.ShippingAddressListLoadedHandler
import app.shipping.address.ShippingAddressListScreen
import shippingaddress.ShippingAddressType
import singles.ScheduledSingle
import api.ApiGateway

class SelectShippingAddressListPresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface,
) :
    BaseExceptionPresenter<ShippingAddressListScreen, ShippingAddressDomainInterface>(
        activity,
        domainInterface
    ), ShippingAddressListFetcher {

    /**
     * This id is read from the intent and used only for the CHECKOUT request.
     */
    var shippingGroupId = 0L
    /**
     * This number is used for both order-sheet request types; it stays 0 for CHECKOUT.
     */
    var orderSheetNumber = 0L
    var addresses = ArrayList<UserShippingAddress>()
    var shippingAddress: UserShippingAddress? = null
    var shippingAddressType: ShippingAddressType? = null
    var orderCountryCode: String? = null
    /**
     * The test-and-clear of exitRequested runs under this object's lock. When onStart and then
     * onResume both see the flag, the first call clears it and the second returns at once, so only
     * one request goes out.
     */
    @Synchronized
    fun fetchAddresses(notify: Boolean) {
        if (isFinishingOrDestroyed())
            return
        val r = exitRequested
        if (!r)
            return
        exitRequested = false
        // The lock taken here is released in onActivityResult through releaseLock.
        setLocked(true)

        // The request follows the type read in onReceiveIntent. CHECKOUT (the shipping group) uses
        // shippingGroupId; the two order-sheet types use orderSheetNumber, and only the global
        // variant passes true.
        val single = when (shippingAddressType) {
            ShippingAddressType.CHECKOUT -> {
                ApiGateway.call(RaffleEntryRequest(shippingGroupId, 15))
            }
            ShippingAddressType.OrderSheetLocal
            -> {
                ApiGateway.call(UserShippingAddressesCall(orderSheetNumber, false))
            }
            ShippingAddressType.OrderSheetLocalGlobal
            -> {
                ApiGateway.call(UserShippingAddressesCall(orderSheetNumber, true))
            }
            else -> null
        }

        // A null single means shippingAddressType was null or not one of the three handled types.
        // onReceiveIntent still accepts a null type when orderSheetNumber is positive, so that
        // case ends here with a toast and the activity closing.
        if (single == null) {
            (activity.bindingView as ShippingAddressListScreen).showToast(
                0,
                getString(R.string.t_please_check_your_network_connection_or_try_again)
            )
            finishActivity()
            return
        }

        // The result is observed on the main thread, so the two handlers can touch the view
        // directly.
        val scheduler = MainThreadSchedulers.mainThread()
        val scheduledSingle = ScheduledSingle(single, scheduler, 0)
        val observer = CallbackObserver(
            0,
            RxLambdaAdapter(7, ShippingAddressListLoadedHandler(this, 0)),
            RxLambdaAdapter(8, ShippingAddressListLoadedHandler(this, 1))
        )
        scheduledSingle.subscribe(observer)
        // The subscription is registered with the presenter through addDisposable.
        addDisposable(observer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // releaseLock runs for every request code and result, before the code is checked.
        releaseLock()

        when (requestCode) {
            10000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // After request 10000 returns RESULT_OK, the flag is set again, so the next
                    // onStart or onResume reloads the list. Other codes and results change nothing
                    // else.
                    exitRequested = true
                    return
                }
            }
            else -> {}
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
        if (exitRequested) {
            fetchAddresses(true)
        }
    }

    override fun onStart() {
        if (exitRequested) {
            fetchAddresses(true)
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.let {
            // The as? cast gives null if the extra is missing or of another type. A null type
            // falls into the else branch below and reads the order-sheet extras.
            shippingAddressType = intent.getSerializableExtra("shippingAddressType") as? ShippingAddressType
            when (shippingAddressType) {
                ShippingAddressType.CHECKOUT
                -> {
                    shippingGroupId = intent.getLongExtra("shippingGroupId", 0)
                    intent.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")?.let { parcel ->
                        shippingAddress = parcel.userShippingAddress
                    }
                }
                else
                -> {
                    orderSheetNumber = intent.getLongExtra("orderSheetNumber", 0)
                    orderCountryCode = intent.getStringExtra("orderCountryCode")
                    intent.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")?.let { parcel ->
                        shippingAddress = parcel.userShippingAddress
                    }
                }
            }
        }

        // Missing extras default to 0. For example, a CHECKOUT intent without shippingGroupId
        // leaves both ids at 0, and the activity finishes before any fetch.
        if (shippingGroupId <= 0 && orderSheetNumber <= 0L) {
            finishActivity()
            return
        }

        (activity.bindingView as ShippingAddressListScreen).adapter.language = AppConfig.language

        // The request is not sent here; it waits for the next onStart or onResume that sees this
        // flag.
        exitRequested = true
    }
}
