/*
 * Builds the exchange-order screen: a view pager whose page is changed only by code, plus a step
 * indicator. initView must run first, because it inflates the layout and attaches the lazily
 * created adapter that setOrderState relies on.
 */
package app.exchange

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.ExchangeOrderBaseBinding
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import returnexchange.ReturnExchangeAdapter
import state.ViewState as ReturnExchangeState

class ExchangeOrderScreen(
    activity: BaseActivity2
) : ActivityDialogHelper(activity), ArtistShopObserver {

    val adapterLazy = lazy { ReturnExchangeAdapter(activity) }

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_exchange_order_data)
        (getBinding() as ExchangeOrderBaseBinding).run {
            toolbarView.setOnBackClickListener(ClickDispatcher(this@ExchangeOrderScreen, 4))
            viewPager.run {
                // Swiping is off, so the page changes only through setOrderState.
                setUserInputEnabled(false)
                offscreenPageLimit = 3
                adapter = adapterLazy.value as ReturnExchangeAdapter
            }
        }
    }

    fun setOrderState(state: ExchangeOrderState) {
        (getBinding() as ExchangeOrderBaseBinding).run {
            // The page index is the state's ordinal, e.g. STATE2 shows page 1, so the enum order
            // has to match the adapter's page order.
            viewPager.setCurrentItem(state.ordinal)
            when (state) {
                ExchangeOrderState.STATE1 -> orderStateView.setState(ReturnExchangeState.Request)
                ExchangeOrderState.STATE2 -> orderStateView.setState(ReturnExchangeState.Approved)
                ExchangeOrderState.STATE3 -> orderStateView.setState(ReturnExchangeState.Done)
            }
        }
    }
}
