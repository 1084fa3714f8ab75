/*
 * Builds the view layer for the rewards screen. It inflates the sticky-header refresh layout, and
 * bindContext then wires the swipe-refresh listener, a RewardClickHandler as the adapter's item
 * callback and a paging scroll listener before attaching the adapter. The class holds the adapter
 * and the dialog currently shown.
 */
package app.rewards

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment2
import co.valmetro.weply.R
import app.databinding.StickyHeaderRefreshBinding
import holders.MixedItemAdapter
import app.ui.list.PagingScrollListener
import app.artist.FragmentDialogHelper

class RewardsViewHolder(
    fragment: BaseFragment2<*, *>
) : FragmentDialogHelper(fragment), AnimBuilder {

    val adapter = MixedItemAdapter(5)
    /**
     * At most one dialog is tracked, and RewardClickHandler dismisses it when it is showing before
     * assigning a new one.
     */
    var dialog: Dialog? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflateBinding(R.layout.fragment_my_nx_data, inflater, container)
    }

    override fun bindContext(context: Context) {
        val binding = getBinding() as StickyHeaderRefreshBinding

        val swipeRefreshColors = intArrayOf(R.color.colorPrimary)
        binding.swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColors)
        binding.swipeRefreshLayout.setOnRefreshListener(app.callbacks.ScreenAction(this, 4))

        adapter.callback = RewardClickHandler(this)

        val scrollListener = PagingScrollListener(this, 2)
        binding.stickyHeaderRecyclerView.addOnScrollListener(scrollListener)
        binding.stickyHeaderRecyclerView.setAdapter(adapter)
    }
}
