/*
 * Supplies the fragment's layout by inflating it through inflateBinding, and holds the adapter
 * that ArtistLoadCallback assigns and ArtistSelectAction reads back to update the selection.
 */
package app.artist2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopContract
import app.base.FragmentBinder
import app.base.BaseFragment2
import app.databinding.RecyclerBinding
import co.valmetro.weply.R
import shop.artist.adapter.ArtistShopAdapter

class ArtistShopView(fragment: BaseFragment2<*, *>) : FragmentBinder(fragment), ArtistShopContract {
    /**
     * Stays null until the first successful load.
     */
    var adapter: ArtistShopAdapter? = null

    override fun createView(layoutInflater: LayoutInflater, group: ViewGroup?): View {
        return inflateBinding(R.layout.viewpager_servicesetting_artists_data, layoutInflater, group)
    }

    override fun bindContext(context: Context) {
        val b = binding as RecyclerBinding
    }
}
