/*
 * Handles the cancel choice of a single-item delete dialog: it releases the presenter's lock and
 * records the sale through a tracker guarded by SafeRunner.
 */
package app.cart.actions

import app.artist.SafeRunner
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartItemRemoveListener(val token: CartFragmentPresenter,
                             val mutation: ShippingGroup.Sale) : DialogClickListener2 {

    override fun onClick(mutation: SimpleListDialog) {
        token.releaseLock()
        // The dialog parameter shadows the property, so the sale is read through this.
        SafeRunner.tryBlock(AddToCartFailTracker(this.mutation))
    }
}
