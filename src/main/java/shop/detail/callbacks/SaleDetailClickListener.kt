/*
 * On click, kind 0 submits the presenter's selected items and then runs a sale tracker. Kind 1
 * runs a dialog tracker and any other kind an alert tracker, each built from the presenter's id
 * and extra and the sale detail.
 */
package shop.detail.callbacks

import android.view.View
import app.artist.SafeRunner
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

class SaleDetailClickListener(
    @JvmField val presenter: ShopDetailPresenter,
    @JvmField val saleDetail: SaleDetail,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val p = presenter
        when (kind) {
            0 -> {
                val list = p.selectedItems().d()
                // When the list is null or empty, nothing is submitted or tracked.
                if (!list.isNullOrEmpty()) {
                    p.submitSelection(list)
                    val id = p.id
                    val extra = p.extra
                    SafeRunner.tryBlock(SaleEventTracker(id, extra, saleDetail))
                }
            }
            1 -> {
                val id = p.id
                val extra = p.extra
                SafeRunner.tryBlock(DialogEventTracker(id, extra, saleDetail))
            }
            else -> {
                val id = p.id
                val extra = p.extra
                SafeRunner.tryBlock(AlertEventTracker(id, extra, saleDetail))
            }
        }
    }
}
