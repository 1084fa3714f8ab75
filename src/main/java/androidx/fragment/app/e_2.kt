package androidx.fragment.app

import androidx.core.widget.NestedScrollView
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Runs one of many unrelated actions of the app, chosen by b, with the two captured objects c and
 * d: a result consumer, a completion action or a scroll listener. Each branch casts c and d to its
 * own types. A branch is written together with the classes it works on; a kind without one throws.
 */
class e_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Consumer<Any?>, Action, NestedScrollView.OnScrollChangeListener {

    override fun accept(value: Any?) {
        when (b) {
            else -> unsupported()
        }
    }

    override fun run() {
        when (b) {
            // The cart's order button, after its short wait: the checked sales of the shipping
            // group c are ordered by the cart presenter d.
            5 -> (d as CartFragmentPresenter).checkout(c as ShippingGroup)
            else -> unsupported()
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (b) {
            else -> unsupported()
        }
    }

    private fun unsupported(): Nothing = throw IllegalStateException("No action of kind $b")
}
