package shop.detail.option

import io.reactivex.plugins.RxJavaPlugins

/** What the picker's add-to-cart and buy-now taps do with an error of their flow: report it. */
object OptionCountFunctions {
    @JvmField val ADD_TO_CART_HANDLER: (Any?) -> Any? = { RxJavaPlugins.onError(it as Throwable) }
    @JvmField val BUY_NOW_HANDLER: (Any?) -> Any? = { RxJavaPlugins.onError(it as Throwable) }
}
