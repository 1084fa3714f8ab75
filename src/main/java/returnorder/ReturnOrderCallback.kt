/*
 * Receives the result of loading return information for the return order presenter.
 */
package returnorder

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.ReturnInformation
import co.valmetro.weply.screen.my.orders.return_order.ReturnOrderPresenter

// id 0 stores the loaded return information; any other id reports the error
internal class ReturnOrderCallback(
    private val presenter: ReturnOrderPresenter,
    private val id: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // Stores the information, possibly null, then moves the screen to the first step
                // before releasing the lock.
                presenter.viewModel.returnInformation = p1 as ReturnInformation?
                presenter.updateState(ReturnOrderState.STATE1)
                presenter.releaseLock()
            }
            else -> BaseExceptionPresenter.handleError(presenter, p1 as Throwable)
        }
    }

}
