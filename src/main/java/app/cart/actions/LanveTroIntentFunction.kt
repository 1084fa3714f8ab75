/*
 * Prepares the editor launch for the given user. Each sale's option code and quantity go into a
 * JSON array, which is appended to the editor URL together with the project code, the app language
 * and the user's account id. The sale stock ids of sales that have an option are collected into a
 * separate list. CartActivityResultHandler is then installed as the presenter's result handler
 * before the intent is launched through resultLauncher.
 */
package app.cart.actions

import android.net.Uri
import app.base.ActivityRequest
import app.config.AppConfig
import co.valmetro.weply.entity.PodProjectInformation
import co.valmetro.weply.entity.PodSaleItemList
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.entity.UserMe
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import app.lanvetro.LanveTroIntents
import kotlin.Unit
import org.json.JSONArray
import org.json.JSONObject

class LanveTroIntentFunction(
    val presenter: CartFragmentPresenter,
    val information: PodProjectInformation,
    val saleList: List<ShippingGroup.Sale>
) : Function1<UserMe, Unit> {
    override fun invoke(userMe: UserMe) {
        val editorUrl = information.editorWebPageUrl ?: ""
        val projectCode = information.projectCode ?: ""
        val optionList = JSONArray()
        for (sale in saleList) {
            // Each element looks like {"prodOptionSellCode": code, "projectCount": 2}; for a sale
            // without an option the code is null, and JSONObject.put drops a key whose value is
            // null.
            optionList.put(JSONObject().put("prodOptionSellCode", sale.option?.podOptionSellCode).put("projectCount", sale.quantity))
        }

        val optionListString = optionList.toString()
        val userId = userMe.accountId
        // buildUpon keeps the URL's existing path and query, and appendQueryParameter
        // percent-encodes each value, including the JSON text.
        val editorUrl2 = Uri.parse(editorUrl).buildUpon()
        editorUrl2.appendQueryParameter("projectCode", projectCode)
        editorUrl2.appendQueryParameter("prodOptionSellCodeList", optionListString)
        editorUrl2.appendQueryParameter("langCode", AppConfig.language.code)
        editorUrl2.appendQueryParameter("custNo", userId.toString())

        val editorUrlFinal = editorUrl2.build().toString()
        val saleStockList = mutableListOf<PodSaleItemList.PodSaleItem>()
        for (sale in saleList) {
            // Sales without an option are skipped, so this list can be shorter than saleList; each
            // item is built with 0 as its first argument.
            val item = sale.option?.let { option ->
                val saleStockId = option.saleStockId
                PodSaleItemList.PodSaleItem(0, saleStockId)
            }
            if (item != null) saleStockList.add(item)
        }

        // The finished editor URL and the stock item list are passed together to LanveTroIntents
        // to build the intent.
        val intent = LanveTroIntents.createIntent(presenter.getContext(), editorUrlFinal, saleStockList)
        // The callback receives the editor's result once the launched screen returns
        @Suppress("UNCHECKED_CAST")
        presenter.resultHandler = CartActivityResultHandler(presenter) as (Any?, Any?) -> Any?
        presenter.resultLauncher.launch(ActivityRequest(intent))
    }
}
