/*
 * Handles the answer to a location-agreement prompt for pickup orders. It builds the confirm
 * action and the pickup callback and wraps them in a PickupLocationListener. It then either
 * requests location permission at once or first asks the user to agree to location use. Both paths
 * hand the same PickupLocationListener to a CheckoutDialogListener with the same codes.
 */
package app.shop.checkout

import app.dispatch3.ArtistShopBlock
import app.cart.actions.CheckoutDialogListener
import app.common.AppHelpers
import app.download.LocationProvider
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.PickupInformation
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class PickupAgreementHandler(
    private val presenter: ShopCheckoutPresenter,
    private val pickupInformation: PickupInformation,
    private val orderCheckout: OrderCheckout,
    private val syvaZa: UserSyvaZa,
    private val billingAddress: UserBillingAddress?,
    private val paymentMethod: PaymentMethod,
    private val agreed: Boolean
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        val action = CheckoutConfirmAction(
            presenter, orderCheckout,
            syvaZa, billingAddress, paymentMethod, agreed
        )
        val callback = ArtistShopBlock(6, pickupInformation, presenter)
        val checkoutListener = PickupLocationListener(presenter, pickupInformation, action, callback)
        // When checked, the presenter is locked before permission is requested. Only this path
        // passes true as the listener's last argument.
        if (checked) {
            presenter.setLocked(true)
            // The lazy value must implement LocationProvider, or the cast throws
            // ClassCastException.
            val provider = presenter.paymentSdkLazy.value as LocationProvider
            provider.checkPermissionAndRequest(
                CheckoutDialogListener(
                    10022,
                    10023,
                    1,
                    presenter,
                    checkoutListener,
                    true
                )
            )
        } else {
            AppHelpers.showConfirmationDialog(
                presenter.activity.getView(),
                title = null,
                content = presenter.getStringRes(R.string.t_agreed_location),
                positive = presenter.getStringRes(R.string.t_agree),
                negative = presenter.getStringRes(R.string.t_disagree),
                positiveClickListener = CheckoutDialogListener(
                    10022,
                    10023,
                    1,
                    presenter,
                    checkoutListener
                )
            )
            // The lock is released as soon as the dialog call returns. This path never sets it.
            presenter.releaseLock()
        }
    }
}
