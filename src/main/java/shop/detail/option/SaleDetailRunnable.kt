package shop.detail.option

import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter

class SaleDetailRunnable(
    private val presenter: ShopDetailOptionFragmentPresenter,
    private val saleDetail: SaleDetail,
    private val type: Int
) : ii.a_2 {
    /**
     * Type 0 is add to cart, any other value is buy now. Nothing is emitted unless
     * validateQuantity passes for the currently selected options.
     */
    override fun run() {
        when (type) {
            0 -> if (presenter.validateQuantity(saleDetail, presenter.viewModel.selectedOptions())) {
                // Add to cart button
                if (saleDetail.podInformation != null) {
                    presenter.viewModel.purchaseEvent.j(Any())
                } else {
                    presenter.viewModel.restockAlarmState.j(Any())
                }
            }
            else -> if (presenter.validateQuantity(saleDetail, presenter.viewModel.selectedOptions())) {
                // Buy now button
                if (saleDetail.podInformation?.enableCustomMadeButton == true) {
                    presenter.viewModel.navigationEvent.j(Any())
                } else if (saleDetail.podInformation?.enableBuyNowButton == true) {
                    presenter.viewModel.pickupEvent.j(Any())
                } else {
                    presenter.viewModel.cartEvent.j(Any())
                }
            }
        }

    }
}
