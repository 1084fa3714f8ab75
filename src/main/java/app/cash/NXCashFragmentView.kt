/*
 * Sets up the cash history list screen. It inflates the layout, makes pull-to-refresh call the
 * presenter's refresh(false), and attaches a CashHistoryAdapter with a divider decoration. It then
 * takes whole item lists through updateItems. bindContext and updateItems both cast getBinding()
 * to StickyHeaderRefreshBinding, so they need the binding to exist already.
 */
package app.cash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.databinding.StickyHeaderRefreshBinding
import app.di.CashDividerDecoration
import app.di.CashHistoryAdapter
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.screen.my.mynx.cash.NXCashFragmentPresenter
import java.util.ArrayList

class NXCashFragmentView(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), ArtistShopContract {
    val adapter = CashHistoryAdapter()

    override fun createView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        return inflateBinding(R.layout.fragment_my_nx_data, layoutInflater, container)
    }

    override fun bindContext(context: Context) {
        val binding = getBinding() as StickyHeaderRefreshBinding
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            (getPresenter() as NXCashFragmentPresenter).refresh(false)
        }

        val viewCallback = NXCashFragmentViewCallback(this)
        adapter.viewCallback = viewCallback

        val dividerDecoration = CashDividerDecoration(context)

        binding.stickyHeaderRecyclerView.addItemDecoration(dividerDecoration)
        binding.stickyHeaderRecyclerView.setAdapter(adapter)
    }

    fun updateItems(items: ArrayList<AnyItem>) {
        val binding = getBinding() as StickyHeaderRefreshBinding
        // Stops the refresh spinner on every update, whether the rows came from a pull or from a
        // next-page load.
        binding.swipeRefreshLayout.isRefreshing = false

        // Copies the rows into the adapter's own list instead of keeping the reference. The passed
        // list and adapter.items must be different objects, or clear() would empty both before
        // addAll runs.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
