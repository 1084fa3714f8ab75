package shop.detail.callbacks

import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import shop.views.DefaultInformationListener
import widgets.ZoomableWebViewListener

/**
 * The product detail's listener for its image list, its summary (the artist's name) and its
 * description page's zoom: each hands the event to the screen's presenter.
 */
class ShopDetailListener(val view: ShopDetailView) : DefaultInformationListener, ZoomableWebViewListener {
    /** The view under the name the zoom handling reads. */
    val host: ShopDetailView get() = view

    override fun onArtistNameClicked(artistName: String) {
        (view.getPresenter() as ShopDetailPresenter).onArtistNameClick()
    }
}
