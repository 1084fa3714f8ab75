/*
 * Hooks the My screen into BaseFragment2 by creating its presenter with a MyRepositoryProvider and
 * a MyDataView bound to this fragment.
 */
package app.my

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.my.MyFragmentPresenter

class MyFragment : BaseFragment2<MyFragmentView, MyDataView>() {

    override fun createPresenter(): BasePresenter2 {
        return MyFragmentPresenter(this, MyRepositoryProvider())
    }

    override fun createView(): ArtistShopCallback {
        return MyDataView(this)
    }
}
