/*
 * Runs the third return step: it submits the return refund request and fills in the return
 * shipping address. loadReturnItems sends returnId, the return's item and the category id through
 * the domain object. On the main thread it passes the resulting refund to RefundInfoUpdater, or
 * clears the refund info and reports the error. A result for request 10000 stores the chosen
 * address in the shared ReturnViewModel, shows it in the address view and enables the submit
 * button.
 */
package co.valmetro.weply.screen.my.orders.return_order.state3

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment2
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import app.config.AppConfig
import app.databinding.ReturnOrderDetailBindingBase
import io.reactivex.android.schedulers.AndroidSchedulers
import returnorder.ReturnViewModel
import app.returnorder.ReturnOrderState3Contract
import app.returnorder.ReturnOrderState3Fragment2
import app.returnorder.ReturnRefundDataSource
import returnorderstate3.ReturnRefundDomain

/**
 * The domain object is cast to both ReturnRefundDataSource and ReturnRefundDomain when loading, so
 * it must be of both types.
 */
class ReturnOrderState3FragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: ReturnRefundDataSource) :
    BaseExceptionFragmentPresenter<ReturnOrderState3Fragment2?, ReturnRefundDomain?>(
        fragment,
        domainInterface
    ), ReturnOrderState3Contract {

    val viewModel: ReturnViewModel by lazy {
        ViewModelProvider(fragment.requireActivity()).get(ReturnViewModel::class.java)
    }

    fun activityViewModel(): ReturnViewModel = viewModel

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = app.cart.actions.PresenterObserver(this, 8)

        viewModel.liveData.observe(lifecycleOwner, selectedState)

        // Submitting waits until other code sets this flag to true.
        isInitialized = false
    }

    lateinit var selectedState: Observer<Any?>

    override fun onDestroy() {
        super.onDestroy()

        viewModel.liveData.removeObserver(selectedState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        if (isInitialized) {
            loadReturnItems(true)
        }
    }

    @Synchronized
    fun loadReturnItems(forceReload: Boolean) {
        val returnInformation = viewModel.returnInformation ?: return
        // Both the return information and a category are needed; if either is missing, the call
        // ends before the flag is cleared.
        val category = viewModel.category ?: return
        if (isInactive() || !isInitialized)
            return

        isInitialized = false
        // Unlike the first step, the lock stays held until the request's callback runs.
        setLock(true)

        // Results are observed on the main thread. On success, the refund is shown. On failure it is cleared and the error goes to onFailure. The lock
        // is released in both branches.
        val disposable = (domain as ReturnRefundDataSource).submitReturnRefund(
            viewModel.returnId,
            returnInformation.returnExchangeOrderItem,
            category.categoryId
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The refund shows with the items, the reason and the cautions (RefundInfoUpdater).
                app.returnorder.RefundInfoUpdater(this, returnInformation, category)
                    .invoke(it as co.valmetro.weply.entity.ReturnRefundInformation)

                releaseLock()
            }, { throwable ->
                (domain as ReturnRefundDomain).clearRefundInfo()
                throwable.printStackTrace()

                onFailure(throwable)

                releaseLock()
            })
        // The subscription is handed to the base presenter through addDisposable.
        addDisposable(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released on every result, before the request code is checked.
        releaseLock()

        if (requestCode == 10000) {
            if (resultCode == RESULT_OK) {
                val userShippingAddressParcel = data?.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")
                // The address is written to the model even when absent, clearing an earlier one.
                // The null check then returns and leaves the submit button as it was.
                viewModel.shippingAddress = userShippingAddressParcel?.userShippingAddress
                val shippingAddress = viewModel.shippingAddress
                    ?: return
                ((fragment.getFragmentView() as ReturnOrderState3Fragment2).fragmentBinding as ReturnOrderDetailBindingBase).submitButton.isEnabled = true
                val returnOrderState3Fragment2 = fragment.getFragmentView() as ReturnOrderState3Fragment2
                // The app-wide language is passed to getName to choose the shown name.
                val language = AppConfig.language
                (returnOrderState3Fragment2.fragmentBinding as ReturnOrderDetailBindingBase).addressView.setRegisteredInformation(true)
                val returnOrderDetailBinding = returnOrderState3Fragment2.fragmentBinding as ReturnOrderDetailBindingBase
                val userName = shippingAddress.getName(language)
                val addressView = returnOrderDetailBinding.addressView
                addressView.userName = userName
                addressView.userAddress = shippingAddress.tINNAddress
                addressView.userPhoneNumber = shippingAddress.phoneNumber.formattedText
            }
        }
    }

}
