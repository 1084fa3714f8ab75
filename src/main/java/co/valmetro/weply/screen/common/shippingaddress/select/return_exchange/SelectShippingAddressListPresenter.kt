/*
 * Drives the address picker for one order sheet. handleIntent reads the order sheet number and any
 * preselected address, and a positive number raises the need-refresh flag, which onStart or
 * onResume turn into one load call. load fetches the order's addresses and shows an empty state,
 * an invalid-data state, or the list with the current selection. The selection lives in
 * shippingAddress: the view updates it through setShippingAddress, and confirmSelection returns
 * it. The register screen is launched with request code 10000, and an OK result for that code
 * raises the flag again so the list is fetched anew.
 */
package co.valmetro.weply.screen.common.shippingaddress.select.return_exchange

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.core.base.BaseMvpActivity
import app.core.main.screen.common.shippingaddress.select.returnexchange.SelectShippingAddressListContract
import app.core.main.screen.common.shippingaddress.select.returnexchange.SelectShippingAddressListView
import app.core.main.screen.common.shippingaddress.select.returnexchange.ShippingAddressDomain
import app.core.main.screen.common.shippingaddress.select.returnexchange.ShippingAddressDomainImpl
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity
import e.c.a.a.b_2
import io.reactivex.Observable

class SelectShippingAddressListPresenter(
    activity: BaseMvpActivity<SelectShippingAddressListContract, SelectShippingAddressListView>,
    domainInterface: ShippingAddressDomain
) : BaseExceptionPresenter<SelectShippingAddressListView, ShippingAddressDomain>(
    activity,
    domainInterface
),
    SelectShippingAddressListContract {

    private var orderSheetNumber: Long = 0L
    private var shippingAddress: UserShippingAddress? = null
    private val addressList: MutableList<UserShippingAddress> = ArrayList()

    override fun isLoadingEnabled(): Boolean = false

    override fun handleIntent(context: Context, intent: Intent?) {
        intent?.apply {
            orderSheetNumber = getLongExtra("orderSheetNumber", 0L)
            getParcelableExtra<UserShippingAddressParcel>("shippingAddress")?.let {
                shippingAddress = it.userShippingAddress
            }
        }

        // A zero or negative number, including the 0 left by a null intent or a missing extra,
        // finishes the screen instead of loading.
        if (orderSheetNumber > 0L) {
            setNeedRefresh(true)
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // onResultReceived runs for every result; only the register screen's code together with
        // RESULT_OK triggers a reload.
        onResultReceived()
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            setNeedRefresh(true)
        }
    }

    override fun onRetry() {
        retry()
    }

    /**
     * 主动调用，必须同步，控制重复加载和需求节点重置
     */
    @Synchronized
    fun load(showLoading: Boolean) {
        if (isProcessing() || !isNeedRefresh()) {
            return
        }

        // The flag is cleared before the request starts. The second of onStart and onResume, or
        // any repeated call, then returns early until something raises the flag again.
        setNeedRefresh(false)
        showProgress(showLoading)

        val getAddressList = (domainInterface as ShippingAddressDomainImpl).shippingAddressImpl
            .getShippingAddressList(orderSheetNumber)
            .a(b_2.a())
            .a({
                showProgress(false)
                addressList.clear()
                addressList.addAll(it)
                if (addressList.isEmpty()) view?.showShippingHistoryEmpty()
                else {
                    // One address that fails isValidShippingCountry hides the whole list behind
                    // the invalid-data state.
                    if (hasInvalidAddress(addressList)) {
                        view?.showInvalidData()
                    } else {
                        // Passes the items built by toItems along with the current selection,
                        // which may still be null.
                        view?.showShippingAddressList(toItems(it), shippingAddress)
                    }
                }
            }, {
                // The flag was already cleared, so later onStart or onResume calls do not repeat a
                // failed load.
                showError(it)
            })

        addDisposable(getAddressList)
    }

    override fun onPause() {
        // no-op
    }

    override fun onStart() {
        if (isNeedRefresh()) {
            load(true)
        }
    }

    override fun onResume() {
        if (isNeedRefresh()) {
            load(true)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // no-op
    }

    override fun setShippingAddress(shippingAddress: UserShippingAddress) {
        this.shippingAddress = shippingAddress
    }

    override fun registerNewShippingAddress() {
        if (isViewDetached) return
        val domain = domainInterface as ShippingAddressDomainImpl
        // both config values are needed before the register screen can be opened
        val getConfig = Observable.zip(
            domain.configImpl.getCountryList().c(),
            domain.configImpl.getPhoneCodeList().c(),
            { countries, phoneCodes -> Pair(countries, phoneCodes) }
        )

        addDisposable(
            getConfig.a(b_2.a()).a({
                // Uses the same request code 10000 as openRegisterScreen, so onActivityResult
                // reloads after either screen returns OK.
                launchForResult(
                    RegisterShippingActivity.createIntent(context, it.first, it.second),
                    10000
                )
            }, {
                showError(it)
            })
        )
    }

    override fun openRegisterScreen(shippingAddress: UserShippingAddress) {
        if (isViewDetached) return
        // Opens the register screen prefilled with this address and its default-address flag.
        launchForResult(
            RegisterShippingActivity.createIntent(
                context, shippingAddress, shippingAddress.isDefaultAddress()
            ),
            10000
        )
    }

    override fun confirmSelection() {
        // Does nothing until an address is selected. The return inside let leaves the whole
        // method, so no result is set.
        shippingAddress?.let {
            if (isViewDetached) return
            // The result uses the same "shippingAddress" key and parcel type as createIntent, so
            // the caller reads it the same way as the launch extra.
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("shippingAddress", UserShippingAddressParcel(it))
            )
            finish()
        }
    }

    private fun toItems(addressList: List<UserShippingAddress>): List<AnyItem> {
        // Wraps each address as an AnyItem of type 2 and appends one type-3 item with no data. For
        // example, two addresses give three items, and the last one is of type 3.
        return addressList.map { AnyItem(2, it) }
            .toMutableList().apply {
                add(AnyItem(3, Any()))
            }
    }

    // true when the list holds an address whose shipping country is not valid
    private fun hasInvalidAddress(list: List<UserShippingAddress>): Boolean {
        return list.isNotEmpty() && list.any { !it.isValidShippingCountry() }
    }

}
