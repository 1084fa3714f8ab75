/*
 * The doFinally action that releases the presenter's lock. Both type values do the same thing.
 */
package shop.detail.option

import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter

class ShopDetailOptionRunnable(
    private val presenter: ShopDetailOptionFragmentPresenter,
    private val type: Int
): io.reactivex.functions.Action {
    override fun run() {
        when (type) {
            0 -> presenter.releaseLock()
            else -> presenter.releaseLock()
        }
    }
}
