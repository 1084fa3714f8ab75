/*
 * Runs one of two background jobs chosen by mode: mode 0 saves an OrderVoucherView image under
 * key. Any other mode builds the shop list rows for category key and returns a Pair of the sale
 * count and those rows.
 */
package app.artist.shop

import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.screen.common.view.OrderVoucherView
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import app.shop.list.SalePairMapper
import java.util.concurrent.Callable

class ShopListItemsCallable(val source: Any, val mode: Int, val key: Long): Callable<Any?> {
    override fun call(): Any? {
        when(mode)
        {
            0->return OrderVoucherView.saveVoucherImage(source as OrderVoucherView, key)
            else->{
                val presenter = source as ShopListFragmentPresenter
                val items = ArrayList<AnyItem>()
                // 품절 숨김 상태라면 품절 상품을 제외한다
                val sales: List<Sale>? = if (presenter.getFilter().excludeSoldOut) {
                    presenter.salesByCategory[key]?.filter { it.status != Sale.Status.SOLD_OUT }
                } else {
                    presenter.salesByCategory[key]
                }
                val size = sales?.size ?: 0
                // 두 개씩 묶어 한 줄의 그리드 아이템으로 만든다
                val gridItems = sales?.chunked(2, SalePairMapper.INSTANCE)?.map { AnyItem(2, it) }
                if (presenter.categories.size > 1) {
                    items.add(AnyItem(1, presenter.categories.toList()))
                }
                // The header row always comes after the optional category bar and carries the
                // count after filtering, together with the sold-out filter flag.
                items.add(AnyItem(13, Pair(size, presenter.getFilter().excludeSoldOut)))
                if (gridItems != null) {
                    items.addAll(gridItems)
                }
                return Pair(size, items)
            }
        }
    }
}
