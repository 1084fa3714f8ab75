package app.shop

import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.screen.shop.ShopFragmentPresenter

/**
 * A sale of another shop was tapped on the home and the user changed to that shop: the tap goes
 * on as a tap on a sale of the current shop, which opens it as the [saleIndex]th sale of [category].
 */
class ShopSwitchAction(
    private val presenter: ShopFragmentPresenter,
    private val sale: Sale,
    private val shopType: app.download.ShopType,
    private val category: Category,
    private val saleIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        SaleClickHandler(presenter.fragment.getFragmentView(), 0).onSaleClick(category, 0, sale, saleIndex)
        return Unit
    }
}
