package common

import app.download.ShopType
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeFromSingle

/**
 * Takes the cart's shipping groups as they arrive on the main thread. An empty cart goes on to the
 * artist's recently viewed products, which the empty view shows; otherwise the groups go into the
 * cart list under its header row and nothing more is loaded.
 */
class ShippingGroupsMapper(
    val presenter: CartFragmentPresenter,
    val artistId: Long,
    val shopType: ShopType,
) : (Any?) -> Any? {
    override fun invoke(groups: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val shippingGroups = groups as List<ShippingGroup>
        if (shippingGroups.isEmpty()) {
            return MaybeFromSingle(presenter.loadShippingGroups(artistId, shopType))
        }
        val items = ArrayList<Any?>()
        items.add(AnyItem(AnyItem.TYPE_HEADER_VIEW, shippingGroups))
        shippingGroups.forEach { items.add(AnyItem(AnyItem.TYPE_ENTRY_VIEW, it)) }
        CartFragmentPresenter.getCartView(presenter).cartAdapter.run {
            replaceItems(items)
            notifyDataSetChanged()
        }
        return MaybeEmpty.INSTANCE
    }
}
