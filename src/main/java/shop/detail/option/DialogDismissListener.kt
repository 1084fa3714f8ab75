package shop.detail.option

import app.base.FragmentBinder

/**
 * What the option sheet's lists hand their taps to: the sheet's view ([host]) and, through it,
 * the sheet's presenter.
 */
class DialogDismissListener(val host: FragmentBinder) {
    val presenter: Lazy<*>
        get() = host.fragment.presenter
}

/** The option lists' name for their listener. */
typealias ShopDetailOptionListener = DialogDismissListener
