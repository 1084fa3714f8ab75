/*
 * Handles the cancel choice of a multi-item delete dialog by releasing the presenter's lock and
 * recording the sales through a tracker guarded by SafeRunner.
 */
package app.cart.actions

import app.artist.SafeRunner
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartItemsRemoveListener(val domainInterface: CartFragmentPresenter,
                              val list: List<ShippingGroup.Sale>) : DialogClickListener2 {

    override fun onClick(list: SimpleListDialog) {
        domainInterface.releaseLock()
        // The dialog parameter is also named list, so the sales are read through this.
        SafeRunner.tryBlock(DeleteCancelTracker(this.list))
    }
}
