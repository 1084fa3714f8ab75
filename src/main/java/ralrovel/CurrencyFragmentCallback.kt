/*
 * Handles the asynchronous steps of loading and showing shop currencies on the currency screen.
 * The presenter builds instances with an id that picks the step. The first step turns the merged
 * defaults and shop currencies into a zipped request. The second rebuilds the currency rows on the
 * page and releases the presenter's lock, and failures go to the shared error handler.
 */
package ralrovel

import android.widget.LinearLayout
import app.databinding.ThreeViewBindingBase
import app.ui.click.ItemClickDispatcher
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.ShopCurrency
import co.valmetro.weply.screen.servicesetting.currency.CurrencyFragmentPresenter
import currency.CurrencyType
import currency2.CurrencyView
import io.reactivex.Single
import org.json.JSONObject
import settings.ServiceSettingViewModel
import tasks.DeferredSingle

// id 0 loads the currency types, 1 shows them, any other id reports the error
class CurrencyFragmentCallback(
    private val presenter: CurrencyFragmentPresenter,
    private val id: Int
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (id) {
            0 -> {
                val pair = value as Pair<JSONObject, List<ShopCurrency>>
                val (localShopsDefaults, shopCurrencyList) = pair
                // Combines country groups with the shops fetched for the local defaults, the
                // latter subscribed on the secondary scheduler, using a lookup built from the shop
                // currency list.
                return Single.zip(
                    app.async.jobs.ShippingSingles.fetchCountryGroups(),
                    app.async.jobs.ShippingSingles.fetchShopsWithBaseCurrency(
                        localShopsDefaults
                    ).subscribeOn(DeferredSingle.secondaryService),
                    search.address.us.Function2Adapter(CurrencyTypeLookup(shopCurrencyList), 0)
                )
            }
            1 -> {
                val currencyTypeList = value as List<CurrencyType>
                val page = presenter.fragment.getFragmentView() as CurrencyPage
                val selected = (presenter.viewModelLazy.value as ServiceSettingViewModel).selectedCurrency.value as CurrencyType?
                val childCount = (page.binding as ThreeViewBindingBase).contentLayout.childCount
                // The first two children of the content layout stay and all later rows are
                // dropped, so a repeated call does not stack duplicates; for example, 5 children
                // means 3 views are removed starting at index 2.
                if (childCount > 2) {
                    (page.binding as ThreeViewBindingBase).contentLayout.removeViews(
                        2,
                        childCount - 2
                    )
                }
                for (currencyType in currencyTypeList) {
                    (page.binding as ThreeViewBindingBase).contentLayout.addView(CurrencyView(
                        page.getContext2()
                    ).apply { setCurrencyCode(currencyType)
                        // With no saved selection, rows keep their default selected state.
                        selected?.let { setSelected(selected == currencyType) }
                        setOnClickListener(ItemClickDispatcher(7, page, currencyType)) }, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ))

                }
                presenter.releaseLock()
                return Unit
            }
            else -> {
                BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
                return Unit
            }
        }
    }
}
