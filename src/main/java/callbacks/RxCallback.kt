package callbacks

import io.reactivex.functions.Consumer

/**
 * A success callback whose answer is not needed: kind 2 takes the server's reply to the cart's
 * quantity update (sent when the tab is left) and drops it.
 */
class RxCallback(val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {}
}
