package app.cart.shipping

import android.content.Intent
import android.view.View
import app.cart.actions.CartSectionHolder
import app.config.AppConfig
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import holders.MixedItemAdapter

/**
 * The listener of one shipping group row, made by the cart adapter on each bind: it keeps the
 * group's checked options in step with the rows and hands taps on to the cart presenter (reached
 * through the adapter's callback, the cart screen).
 */
class ShippingGroupListener(
    val shippingGroup: ShippingGroup,
    val adapter: MixedItemAdapter,
    val position: Int,
    val holder: ShippingGroupHolder,
) : ShippingGroupListener2 {

    /** The list adapter whose callback is the cart screen. */
    val groupsView: MixedItemAdapter get() = adapter

    private val presenter: CartFragmentPresenter?
        get() = (adapter.callback as CartSectionHolder?)?.owner?.getPresenter() as CartFragmentPresenter?

    override fun onSalesChecked(sales: List<*>, isChecked: Boolean) {
        for (sale in sales) {
            val key = (sale as ShippingGroup.Sale).optionHashKey
            if (isChecked) shippingGroup.checkedOptionHashMap[key] = sale else shippingGroup.checkedOptionHashMap.remove(key)
        }
    }

    override fun onImageClicked(sale: ShippingGroup.Sale) = openSale(sale)

    override fun onTitleClicked(sale: ShippingGroup.Sale) = openSale(sale)

    override fun onDeleteSaleClicked(view: View, saleList: List<ShippingGroup.Sale>) {
        val presenter = presenter ?: return
        if (!presenter.isLocked) presenter.confirmDeleteSales(saleList)
    }

    /** The sale's detail screen; coming back from it reloads the cart (request 10002). */
    private fun openSale(sale: ShippingGroup.Sale) {
        val presenter = presenter ?: return
        if (presenter.isLocked) return
        val intent = Intent().setClassName(presenter.activity, SHOP_DETAIL_ACTIVITY)
            .putExtra("artistId", AppConfig.artist.id)
            .putExtra("productId", sale.saleId)
            .putExtra("productName", sale.saleName)
        presenter.launchForResult(intent, 10002)
    }

    companion object {
        const val SHOP_DETAIL_ACTIVITY = "co.valmetro.weply.screen.shop.detail.ShopDetailActivity"
    }
}

/** The group row's listener under the names its click listeners cast it to. */
typealias ShippingGroupEventHandler = ShippingGroupListener
typealias CartShippingGroupHandler = ShippingGroupListener
