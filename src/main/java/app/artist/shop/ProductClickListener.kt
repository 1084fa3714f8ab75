package app.artist.shop

import android.view.View
import co.valmetro.weply.screen.common.view.ProductView

/**
 * A product row's taps: kinds 1 and 3 are its image (a POD item opens its preview), kinds 0 and
 * 2 the row itself (the item's shop detail).
 */
class ProductClickListener(val view: ProductView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1, 3 -> ProductView.onProductClick(view)
            else -> ProductView.onDetailClick(view)
        }
    }
}
