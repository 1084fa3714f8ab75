/*
 * On dialog cancel, builds an event tracker from the presenter's id and extra and the sale detail,
 * and runs it through SafeRunner.tryBlock; kind 0 uses DialogEventTracker and any other kind uses
 * AlertEventTracker.
 */
package shop.detail.callbacks

import android.content.DialogInterface
import app.artist.SafeRunner
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

class SaleDetailCancelListener(
    @JvmField val presenter: ShopDetailPresenter,
    @JvmField val saleDetail: SaleDetail,
    @JvmField val kind: Int,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        val p = presenter
        when (kind) {
            0 -> {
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
