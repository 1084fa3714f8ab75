package app.cart.actions

import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Takes deleted sales out of the cart list without loading it again: out of their shipping groups
 * (a group left with no sale goes), the groups' checked options and the presenter's quantity lists.
 * Gives (as a Single, as DeferredSingle takes it) whether the cart is now empty. Runs on the main thread, where the list is bound.
 */
class DeleteSaleCallable(
    val presenter: CartFragmentPresenter,
    val saleList: List<ShippingGroup.Sale>,
) : Callable<Single<Boolean>> {
    override fun call(): Single<Boolean> {
        val deleted = saleList.map { it.cartItemId }.toSet()
        val adapter = CartFragmentPresenter.getCartView(presenter).cartAdapter
        val groups = adapter.items.mapNotNull { (it as AnyItem).takeIf { item -> item.type == AnyItem.TYPE_ENTRY_VIEW } }
            .map { it.getItem<ShippingGroup>() }
        for (group in groups) {
            group.saleGroupList = group.saleGroupList.map { sales -> sales.filter { it.cartItemId !in deleted } }
                .filter { it.isNotEmpty() }.toMutableList()
            group.checkedOptionHashMap.values.removeAll { it.cartItemId in deleted }
        }
        presenter.currentSaleList.removeAll { it.cartItemId in deleted }
        presenter.previousSaleList.removeAll { it.cartItemId in deleted }
        val left = groups.filter { it.saleGroupList.isNotEmpty() }
        val items = ArrayList<Any?>()
        if (left.isNotEmpty()) {
            items.add(AnyItem(AnyItem.TYPE_HEADER_VIEW, left))
            left.forEach { items.add(AnyItem(AnyItem.TYPE_ENTRY_VIEW, it)) }
        }
        adapter.replaceItems(items)
        return Single.just(left.isEmpty())
    }
}
