/*
 * Drives the return order screen: it inflates the layout, wires the toolbar back button, and hosts
 * a pager of return steps whose page and status indicator are switched together by showState.
 */
package returnorder

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.ReturnOrderStateBinding
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import returnprogress.ReturnOrderPagerAdapter
import state.ViewState

class ReturnOrderActivity2(baseActivity: BaseActivity2) : ActivityDialogHelper(baseActivity),
    ArtistShopObserver {
    /**
     * Created on first use, when initView assigns it to the pager.
     */
    private val adapter by lazy { ReturnOrderPagerAdapter(baseActivity) }
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_return_order_data)
        val binding = binding as ReturnOrderStateBinding
        binding.toolbarView.setOnBackClickListener(ClickDispatcher(this, 10))
        with(binding.viewPager) {
            // Swiping is off, so pages change only through showState.
            isUserInputEnabled = false
            val initialState = ReturnOrderState.STATE1
            // Keeps up to three pages on each side alive, so moving between steps does not rebuild
            // them.
            offscreenPageLimit = 3
            adapter = this@ReturnOrderActivity2.adapter

        }

    }

    fun showState(params: ReturnOrderState) {
        val binding = binding as ReturnOrderStateBinding
        // The page index is the enum ordinal, so STATE2 shows page 1.
        binding.viewPager.currentItem = params.ordinal
        when (params) {
            ReturnOrderState.STATE1 -> {
                (binding as ReturnOrderStateBinding).returnOrderStateView.setState(ViewState.Request)
            }
            ReturnOrderState.STATE2 -> {
                (binding as ReturnOrderStateBinding).returnOrderStateView.setState(ViewState.Approved)
            }
            ReturnOrderState.STATE3 -> {
                (binding as ReturnOrderStateBinding).returnOrderStateView.setState(ViewState.Done)
            }
            else -> {}
        }
    }
}
