/*
 * Handles a click by casting the view holder's presenter to the shop list presenter and calling
 * refresh on it.
 */
package app.shop.list

import android.view.View
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter

class ShopListClickListener(val presenter: ShopListViewHolder, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        (this.presenter.presenter as ShopListFragmentPresenter).refresh()
    }
}
