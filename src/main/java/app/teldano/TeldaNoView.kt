/*
 * Builds the activity list's view: a swipe-refresh layout around stickyHeaderRecyclerView, which
 * is fed by one CheckoutAdapter. The adapter is public because ActivityCallback adds or replaces
 * its items and notifies it.
 */
package app.teldano

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopCallback
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.checkout2.CheckoutAdapter
import app.databinding.StickyHeaderRefreshBinding
import app.ui.list.PagingScrollListener
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter

class TeldaNoView(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), NXView {
    val adapter: CheckoutAdapter = CheckoutAdapter(2)
    var dialog: Dialog? = null
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflateBinding(R.layout.fragment_my_nx_data, inflater, container)
    }

    override fun bindContext(context: Context) {
        with(binding as StickyHeaderRefreshBinding) {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
            // A pull always reloads with false, the same argument step 1 of ActivityCallback uses,
            // while the artist dialog passes true.
            swipeRefreshLayout.setOnRefreshListener { (getPresenter() as TeldaNoFragmentPresenter).refresh(false) }
            adapter.listener = TeldaNoItemListener(this@TeldaNoView)
            // The item listener and the scroll listener both receive this view, which holds the
            // adapter and the binding.
            val listener = PagingScrollListener(this@TeldaNoView, 1)
            stickyHeaderRecyclerView.addOnScrollListener(listener)
            stickyHeaderRecyclerView.adapter = adapter
        }
    }
}
