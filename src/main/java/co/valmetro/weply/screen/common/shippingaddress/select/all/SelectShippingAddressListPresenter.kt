/*
 * Lets the user pick a shipping address from a list loaded for a shipping group or for an order
 * sheet, depending on which id arrived in the intent. Loading is enabled once in onCreate and used
 * up by the first onStart or onResume. It is enabled again only when the edit screen returns
 * RESULT_OK, so the following onResume reloads the list. Row taps only record selectedAddress, and
 * confirm returns that address as a parcel with RESULT_OK. Adding an address first fetches the
 * country and shipping configs together and hands the combined result to consumers.
 */
package co.valmetro.weply.screen.common.shippingaddress.select.all

import android.app.Activity
import android.content.Context
import android.content.Intent
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity
import core.framework.app.base.BaseView
import core.framework.app.screen.common.shippingaddress.select.all.AddShippingAddressConsumer
import core.framework.app.screen.common.shippingaddress.select.all.AddShippingAddressErrorConsumer
import core.framework.app.screen.common.shippingaddress.select.all.SelectShippingAddressListDomain
import core.framework.app.screen.common.shippingaddress.select.all.SelectShippingAddressListDomainInterface
import core.framework.app.screen.common.shippingaddress.select.all.SelectShippingAddressListPresenterInterface
import core.framework.app.screen.common.shippingaddress.select.all.SelectShippingAddressListViewInterface
import core.framework.app.screen.common.shippingaddress.select.all.ShippingAddressListConsumer
import core.framework.app.screen.common.shippingaddress.select.all.ShippingAddressListErrorConsumer
import core.framework.app.screen.common.shippingaddress.select.all.ShippingConfigZipFunction
import core.framework.mvp.BaseMvpActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectShippingAddressListPresenter
internal constructor(activity: BaseMvpActivity<SelectShippingAddressListPresenterInterface, SelectShippingAddressListViewInterface>,
                     domainInterface: SelectShippingAddressListDomainInterface)
    : BaseExceptionPresenter<SelectShippingAddressListViewInterface, SelectShippingAddressListDomainInterface>(activity, domainInterface),
        SelectShippingAddressListPresenterInterface {

    enum class ShippingAddressType {
        USER,
        ORDER
    }

    // Set from the intent and replaced on each row tap. While it is null, confirm does nothing.
    private var selectedAddress: UserShippingAddress? = null
    // If both ids are positive, loadAddresses uses shippingGroupId.
    private var shippingGroupId = 0L
    private var orderSheetNumber = 0L

    private var addressList: MutableList<UserShippingAddress> = mutableListOf()

    override fun onCreate(context: Context, intent: Intent?) {
        intent?.let {
            // Both keys are checked independently, and each matching branch reads the
            // shippingAddress parcel.
            if (it.hasExtra("shippingGroupId")) {
                shippingGroupId = it.getLongExtra("shippingGroupId", 0L)
                it.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")?.let {
                    selectedAddress = it.userShippingAddress
                }
            }
            if (it.hasExtra("orderSheetNumber")) {
                orderSheetNumber = it.getLongExtra("orderSheetNumber", 0L)
                it.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")?.let {
                    selectedAddress = it.userShippingAddress
                }
            }
        }
        // With no intent, or with no positive id, the screen closes without loading.
        if (shippingGroupId > 0 || orderSheetNumber > 0) {
            allowLoading(true)
        } else {
            finish()
        }
    }

    override fun onStart() {
        if (isLoadingAllowed) {
            loadAddresses(isRefresh = true)
        }
    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onResume() {
        if (isLoadingAllowed) {
            loadAddresses(isRefresh = true)
        }
    }

    override fun onPause() {

    }

    override fun onBackPressed() {
        finishWithoutProcessing()
    }

    override fun onShippingAddressSelect(shippingAddress: UserShippingAddress) {
        this.selectedAddress = shippingAddress
    }

    override fun onConfirmClick() {
        // Without a selection the tap is ignored.
        selectedAddress?.let {
            if (isProcessing) {
                return
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("shippingAddress", UserShippingAddressParcel(it)))
            finish()
        }
    }

    override fun onShippingAddressEdit(address: UserShippingAddress) {
        if (isProcessing) {
            return
        }
        // Opens the register screen to edit this address. Request code 10000 is the code
        // onActivityResult checks before allowing a reload.
        val intent = RegisterShippingActivity.createIntent(hostContext, address, address.isDefaultAddress())
        startForResult(intent, 10000)
    }

    override fun onAddShippingAddressClick() {
        if (isProcessing) {
            return
        }
        val domain = domainInterface as SelectShippingAddressListDomain
        // zip emits once both config sources have emitted, and it combines their values with
        // ShippingConfigZipFunction. The add consumers receive this presenter so they can act on
        // the pair or on a failure.
        val observable = Observable.zip(
            domain.configImpl.loadCountryConfig().c(),
            domain.configImpl.loadShippingConfig().c(),
            ShippingConfigZipFunction.INSTANCE)
        addDisposable(observable.a(AndroidSchedulers.mainThread()).a(AddShippingAddressConsumer(this), AddShippingAddressErrorConsumer(this)))
    }

    override fun hasOptionsMenu(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any returning result ends the loading state. Only a successful edit re-enables loading,
        // and onResume then reloads the list.
        stopLoading()
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                allowLoading(true)
            }
        }
    }

    @Synchronized
    private fun loadAddresses(isRefresh: Boolean) {
        // Re-entry guard. The method returns while a load runs or while loading is off, and
        // @Synchronized keeps two callers from passing the guard together.
        if (isLoading || !isLoadingAllowed) {
            return
        }

        // Cleared before the request, so an onStart followed by an onResume triggers one load
        // rather than two.
        allowLoading(false)

        startLoading(isRefresh)

        // The group id takes precedence. With neither id positive, there is no source to load
        // from.
        val single = when {
            shippingGroupId > 0 -> (domainInterface as SelectShippingAddressListDomain).shippingAddressRepository.getUserShippingAddresses(shippingGroupId)
            orderSheetNumber > 0 -> (domainInterface as SelectShippingAddressListDomain).orderRepository.getOrderShippingAddresses(orderSheetNumber)
            else -> null
        }

        // onCreate already finishes when neither id is positive, so in that case the user sees the
        // network-check toast and the screen closes.
        if (single == null) {
            (view as BaseView).showToast(getString(R.string.t_please_check_your_network_connection_or_try_again), 0)
            finish()
            return
        }

        // Results and errors go to consumers constructed with this presenter.
        addDisposable(single.a(AndroidSchedulers.mainThread())
            .a(ShippingAddressListConsumer(this), ShippingAddressListErrorConsumer(this)))
    }

    // Returns true at the first address with isValidShippingCountry, and false for an empty list.
    private fun hasValidShippingCountry(addresses: List<UserShippingAddress>): Boolean {
        addresses.forEach {
            if (it.isValidShippingCountry) {
                return true
            }
        }

        return false
    }

    private fun buildItems(addresses: List<UserShippingAddress>): List<AnyItem> {

        val items: MutableList<AnyItem> = mutableListOf()

        // item type 2: one row per address, item type 3: a trailing row without data
        addresses.forEach {
            items.add(AnyItem(2, it))
        }
        // The trailing row is added even for an empty list, so two addresses give three items and
        // no addresses give one.
        items.add(AnyItem(3, Any()))

        return items
    }
}
