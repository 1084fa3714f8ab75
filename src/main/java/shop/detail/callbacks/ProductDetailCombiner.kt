/*
 * Joins the location-term flag with a sale detail and returns both unchanged as a pair. As a side
 * effect, it copies the sale's artist id into the presenter for later log events.
 */
package shop.detail.callbacks

import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

class ProductDetailCombiner(
    val presenter: ShopDetailPresenter
) : (Boolean, SaleDetail) -> Pair<Boolean, SaleDetail> {

    override fun invoke(agreedLocationTerm: Boolean, productDetail: SaleDetail): Pair<Boolean, SaleDetail> {
        presenter.artistId = productDetail.artistId
        return Pair(agreedLocationTerm, productDetail)
    }

}
