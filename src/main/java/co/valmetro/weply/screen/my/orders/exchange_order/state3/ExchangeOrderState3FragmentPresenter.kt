/*
 * Shows the review step of an exchange request from the shared ExchangeOrderViewModel: the items,
 * the chosen reason category, the photos and comment gathered earlier, and any cautions. As in the
 * other steps, onInit registers a PresenterObserver on orderState and clears initialized, and
 * onDestroy removes the observer. refreshDetails renders only while that flag is set and consumes
 * it. A shipping address comes back through onActivityResult, where it is stored in the view model
 * and filled into the address view, and the confirm button is enabled.
 */
package co.valmetro.weply.screen.my.orders.exchange_order.state3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import app.config.AppConfig
import app.databinding.ExchangeOrderBinding
import exchangeorderstate3.ExchangeOrderState3Contract
import exchangeorderstate3.ExchangeOrderState3Domain
import exchangeorderstate3.ExchangeOrderState3Model
import dradezo.ExchangeOrderState3View
import app.cart.actions.PresenterObserver
import app.base.BaseFragment2
import app.exchange.ExchangeOrderViewModel

class ExchangeOrderState3FragmentPresenter(
    fragment: BaseFragment2<*, *>,
    domainInterface: ExchangeOrderState3Model
) : BaseExceptionFragmentPresenter<ExchangeOrderState3View, ExchangeOrderState3Domain>(fragment, domainInterface), ExchangeOrderState3Contract {
    val viewModel: ExchangeOrderViewModel by lazy { ViewModelProvider(fragment.requireActivity())[ExchangeOrderViewModel::class.java] }
    lateinit var selectedState: PresenterObserver

    fun orderViewModel(): ExchangeOrderViewModel = viewModel

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = PresenterObserver(this, 4)
        viewModel.orderState.observe(lifecycleOwner, selectedState)
        initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requires onInit to have assigned the lateinit selectedState.
        viewModel.orderState.removeObserver(selectedState)
    }

    override fun onStart() {
        if (initialized) {
            refreshDetails(true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Synchronized
    fun refreshDetails(isLogin: Boolean) {
        // Either value missing returns before initialized is cleared, so the render can still
        // happen on a later call once both are set.
        val exchangeInformation = viewModel.exchangeInformation ?: return

        val reasonCategory = viewModel.selectedCategory ?: return

        if (isInactive || !initialized) {
            return
        }
        initialized = false
        setLocked(true)

        with(fragment.fragmentView as ExchangeOrderState3View) {
            // Items, currency and tax flag all come from the same exchangeInformation snapshot
            // read at the top.
            renderItems(viewModel.orderSheetNumber, exchangeInformation.currencyType, exchangeInformation.getReturnExchangeOrderItem(), exchangeInformation.isTaxDeductible)

            val binding = binding as ExchangeOrderBinding
            binding.exchangeReasonView.setReasonType(reasonCategory.description)

            // Sections with nothing to show are hidden instead of drawn empty. An empty photo list
            // hides the photos, and an empty comment hides the comment.
            if (viewModel.photoList.isEmpty()) {
                binding.exchangeReasonView.setPhotosVisible(false)
            } else {
                binding.exchangeReasonView.setPhotosVisible(true)
                binding.exchangeReasonView.setPhotos(viewModel.photoList)
            }
            if (viewModel.userComment.isEmpty()) {
                binding.exchangeReasonView.setUserCommentVisible(false)
            } else {
                binding.exchangeReasonView.setUserCommentVisible(true)
                binding.exchangeReasonView.setUserComment(viewModel.userComment)
            }

            // GONE rather than INVISIBLE, so an empty caution list leaves no blank space in the
            // layout.
            if (exchangeInformation.cautionList.isEmpty()) {
                binding.precautionLayout.visibility = View.GONE
            } else {
                binding.precautionLayout.visibility = View.VISIBLE
                binding.cautionDescriptionView.populateDescriptions(exchangeInformation.cautionList)
            }
        }
        releaseLock()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Released for every returning result, as in the other steps.
        releaseLock()
        if (requestCode == SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            // Assigned even when the extra is missing, in which case shippingAddress becomes null
            // and the block below is skipped, leaving the button and address view unchanged.
            viewModel.shippingAddress = data?.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")?.userShippingAddress

            viewModel.shippingAddress?.let { shippingAddress: UserShippingAddress ->
                val fragmentView = fragment.fragmentView as ExchangeOrderState3View
                (fragmentView.binding as ExchangeOrderBinding).apply {
                    // Having an address is what enables the confirm button here.
                    confirmButton.isEnabled = true

                    exchangeAddressView.apply {
                        setRegisteredInformation(true)
                        // The displayed name depends on the app's current language setting.
                        userName = shippingAddress.getName(AppConfig.language)
                        userAddress = shippingAddress.tINNAddress
                        userPhoneNumber = shippingAddress.phoneNumber.formattedText
                    }
                }
            }
        }
    }

    companion object {
        private const val SELECT_ADDRESS = 10000
    }
}
