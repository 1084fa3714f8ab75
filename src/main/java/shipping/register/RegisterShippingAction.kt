/*
 * Acts as both an Rx Consumer and an Action for the register presenter. accept ignores the emitted
 * value, sets result code -1 (the value of Android's RESULT_OK) and finishes the activity. run
 * either validates the current address in UPDATE mode (type 0) or releases the lock and resets the
 * TIN and scroll.
 */
package shipping.register

import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter

class RegisterShippingAction(presenter: RegisterShippingPresenter, type: Int) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Action {
    private val presenter = presenter
    private val type = type

    override fun accept(p0: Any?) {
        presenter.setResultCode(-1)
        presenter.finishActivity()
    }

    override fun run() {
        when (type) {
            0 -> {
                // Validation results go to RegisterShippingCallback type 6, which shows
                // invalid-address types and releases the lock.
                presenter.validateAddress(ShippingAddressMode.UPDATE, presenter.shippingAddress, RegisterShippingCallback(presenter, 6))
            }
            else -> {
                presenter.releaseLock()
                RegisterShippingPresenter.resetTinAndScroll(presenter)
            }
        }
    }
}
