package app.cart.actions

import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import io.reactivex.functions.Function
import schedulers.Schedulers
import io.reactivex.SingleSource
import tasks.SingleSubscribeOn

/**
 * What follows a delete request the server accepted: [delete] (a DeleteSaleCallable) takes the
 * deleted sales out of the cart list on the main thread, and its answer, whether the cart is now
 * empty, goes on down the chain. One sale or several: both forms do the same.
 */
class MultiTask(
    val presenter: CartFragmentPresenter,
    val saleList: List<ShippingGroup.Sale>,
    val delete: SingleSource<*>,
    val kind: Int,
) : Function<Any, Any> {

    constructor(sale: ShippingGroup.Sale, presenter: CartFragmentPresenter, delete: SingleSource<*>) :
        this(presenter, listOf(sale), delete, 0)

    override fun apply(response: Any): Any = SingleSubscribeOn(delete, Schedulers.mainThread(), 1)
}
