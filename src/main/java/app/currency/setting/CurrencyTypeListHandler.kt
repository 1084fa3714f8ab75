/*
 * Fills the currency list of the settings screen from a list of ShopCurrency entries. It picks the
 * entry whose shop matches this handler's shop and adds one CurrencyView per currency code to the
 * screen's content layout. Each view gets a CurrencyOptionClickListener of kind 1, so tapping it
 * makes it the only selected child of the layout.
 */
package app.currency.setting

import app.databinding.ButtonToolbarBaseBinding
import app.download.ShopType
import app.support.LambdaBase
import co.valmetro.weply.entity.ShopCurrency
import co.valmetro.weply.screen.more.currency.RalroVelPresenter
import currency2.CurrencyView
import kotlin.jvm.functions.Function1

class CurrencyTypeListHandler(
    val presenter: RalroVelPresenter,
    val shop: ShopType,
) : LambdaBase(1),
    Function1<Any, Any> {
    override fun invoke(p1: Any) {
        val shopCurrencyList = p1 as List<ShopCurrency>
        // firstOrNull means only the first entry for the shop is used if several match. No match,
        // or a null list, adds no views.
        val currencyTypeList = shopCurrencyList.firstOrNull { it.shop == shop }?.currencyTypeList
        if (currencyTypeList != null) {
            p1.let {
                val ralroVelScreen: RalroVelScreen = presenter.activity.getBindingView() as RalroVelScreen
                // One selectable view per currency of the shop, the current one preselected
                currencyTypeList.forEach { currencyCode ->
                    val buttonToolbarBaseBinding: ButtonToolbarBaseBinding = ralroVelScreen.binding as ButtonToolbarBaseBinding
                    val currencyView = CurrencyView(ralroVelScreen.activity.hostContext)
                    currencyView.tag = currencyCode
                    currencyView.setCurrencyCode(currencyCode)
                    currencyView.isSelected = presenter.currencyType == currencyCode
                    currencyView.setOnClickListener(CurrencyOptionClickListener(ralroVelScreen, 1))
                    buttonToolbarBaseBinding.contentLayout.addView(currencyView)
                }
            }
        }
        // This runs on both paths, so the presenter's lock is released even when no currency views
        // were added.
        presenter.releaseLock()
    }
}
