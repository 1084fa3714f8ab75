/*
 * Inflates fragment_my_data and wires its parts: no back button in the toolbar, the refresh
 * spinner colour and listener, listeners on the welcome view and the list, and the adapter on the
 * list. The list and the welcome view are shown or hidden separately through two setters.
 */
package app.my

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import co.valmetro.weply.R

import app.artist.FragmentDialogHelper
import app.artist.ArtistShopContract
import app.base.BaseFragment2
import app.databinding.MyPageBindingBase
import holders.MixedItemAdapter

class MyDataView(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), ArtistShopContract {
    /**
     * Public so that presenter callbacks can put items straight into the list that bindContext
     * attaches.
     */
    val adapter = MixedItemAdapter(7)

    override fun createView(layoutInflater: LayoutInflater, group: ViewGroup?) : View = inflateBinding(R.layout.fragment_my_data, layoutInflater, group)

    /**
     * The binding is cast to MyPageBindingBase, so this throws if it holds another type; the
     * welcome view and the adapter each get their own MyFragmentHost.
     */
    override fun bindContext(context: Context) {
        (binding as MyPageBindingBase).apply {
            toolbarView.setBackImageVisible(false)
            refreshLayout.setColorSchemeResources(R.color.colorPrimary)
            refreshLayout.setOnRefreshListener(app.callbacks.ScreenAction(this@MyDataView, 1))
            welcomeView.listener = MyFragmentHost(this@MyDataView)
            recyclerView.adapter = adapter
            adapter.callback = MyFragmentHost(this@MyDataView)
        }
    }

    /**
     * Neither setter changes the other view, so a caller that swaps welcome for list must call
     * both, as the presenter action for id 1 does.
     */
    fun setRecyclerVisible(recyclerVisible: Boolean) {
        (binding as MyPageBindingBase).recyclerView.isVisible = recyclerVisible
    }
    fun setWelcomeVisible(welcomeVisible: Boolean) {
        (binding as MyPageBindingBase).welcomeView.isVisible = welcomeVisible
    }
}
