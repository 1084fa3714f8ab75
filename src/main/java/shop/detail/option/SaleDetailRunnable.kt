/*
 * Runs the add-to-cart action (type 0) or the buy-now action (any other type) once
 * OptionClickListener's Completable completes. No event fires unless validateQuantity accepts the
 * sale detail with the view model's total quantity.
 */
package shop.detail.option

import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter

class SaleDetailRunnable(
    private val presenter: ShopDetailOptionFragmentPresenter,
    private val saleDetail: SaleDetail,
    private val type: Int
) : io.reactivex.functions.Action {
    override fun run() {
        when (type) {
            // Any podInformation raises purchaseEvent; without it, restockAlarmState is raised.
            0 -> if (presenter.validateQuantity(saleDetail, presenter.viewModel.countTotalQuantity())) {
                // Add to cart button
                if (saleDetail.podInformation != null) {
                    presenter.viewModel.purchaseEvent.value = Any()
                } else {
                    presenter.viewModel.restockAlarmState.value = Any()
                }
            }
            else -> if (presenter.validateQuantity(saleDetail, presenter.viewModel.countTotalQuantity())) {
                // Buy now button
                if (saleDetail.podInformation?.enableCustomMadeButton == true) {
                    // The custom-made flag is checked before the buy-now flag. With neither flag,
                    // or no podInformation, cartEvent is raised.
                    presenter.viewModel.navigationEvent.value = Any()
                } else if (saleDetail.podInformation?.enableBuyNowButton == true) {
                    presenter.viewModel.pickupEvent.value = Any()
                } else {
                    presenter.viewModel.cartEvent.value = Any()
                }
            }
        }

    }
}
