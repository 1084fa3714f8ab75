package shop.detail.callbacks

import android.view.View
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

/**
 * The product detail's toolbar and footer taps: kind 0 is the toolbar's back, 1 and 2 the
 * footer's stroke and solid buttons, which show the sale's post-condition; 3 and 4 the toolbar's
 * cart and share buttons the loaded sale adds (SaleDetailRenderer).
 */
class ShopDetailClickHandler(private val view: ShopDetailView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> view.baseActivity.onBackPressed()
            3 -> (view.getPresenter() as ShopDetailPresenter).let { presenter ->
                presenter.openCart()
                presenter.detailState().saleDetail.value?.let { app.artist.SafeRunner.tryBlock(ProductDetailClickAction(presenter.saleId, it, presenter.saleProperty, 4)) }
            }
            4 -> {
                // The sale's share link on the server's share address (ShopCallbackFunction kind 11).
                val presenter = view.getPresenter() as ShopDetailPresenter
                val sale = presenter.detailState().saleDetail.value ?: return
                if (presenter.isLocked()) return
                presenter.lock = true
                app.shop.callbacks.ShopCallbackFunction(11, presenter, sale).invoke(network.ServerConfig.resolveEnvironment().shareUrl)
                app.artist.SafeRunner.tryBlock(ProductDetailClickAction(presenter.saleId, sale, presenter.saleProperty, 5))
            }
            else -> (view.getPresenter() as ShopDetailPresenter).onPostConditionClick()
        }
    }
}
