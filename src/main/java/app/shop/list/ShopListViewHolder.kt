/*
 * Builds and binds the shop list screen's views. It inflates the layout and gives the recycler
 * view an adapter whose item listener points back at this holder. It also hooks pull-to-refresh to
 * a screen action and sends clicks on the root layout and the image to listeners that refresh the
 * presenter. The subcategory row can be shown or hidden on demand.
 */
package app.shop.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.databinding.SwipeListBaseBinding
import co.valmetro.weply.R
import shop.list.ShopListAdapter

class ShopListViewHolder(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), ArtistShopContract {

    /**
     * Created once per holder. The list result handler fills this same instance, so it must be the
     * adapter attached in bindContext.
     */
    val adapter: ShopListAdapter = ShopListAdapter().also { listAdapter ->
        listAdapter.listener = ShopListItemListener(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = inflateBinding(R.layout.fragment_shop_list_data, inflater, container)

    override fun bindContext(context: Context) {
        (this.binding as SwipeListBaseBinding).run {
            val color: Int = R.color.colorPrimary
            val refreshLayout: SwipeRefreshLayout = swipeRefreshLayout
            refreshLayout.setColorSchemeResources(color)
            refreshLayout.setOnRefreshListener(app.callbacks.ScreenAction(this@ShopListViewHolder, 7))
            recyclerView.adapter = this@ShopListViewHolder.adapter
            val subcategoryClickListener = ShopListClickListener(this@ShopListViewHolder, 0)
            rootLayout.setOnClickListener(subcategoryClickListener)
            val imageClickListener = ShopListClickListener(this@ShopListViewHolder, 1)
            imageView.setOnClickListener(imageClickListener)
        }
    }

    fun setSubcategoryVisible(visible: Boolean) {
        val subcategoryLayout: View = (this.binding as SwipeListBaseBinding).rootLayout
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding the row also removes its space from
        // the layout.
        subcategoryLayout.visibility = if (visible) {
            0
        } else {
            8
        }
    }
}
