package app.my

import welcome.MyWelcomeListener

/**
 * The My tab's view as its welcome view and list rows know it: what they report clicks to. The
 * presenter is looked up on each click (viewProvider.get()), since the fragment makes it lazily.
 */
class MyFragmentHost(val view: MyDataView) : MyWelcomeListener {
    val viewProvider = ViewProvider(view)

    /** The tab's view under the name the order screens' dispatcher reads it by. */
    val fragment: MyDataView get() = view

    class ViewProvider(private val view: MyDataView) {
        fun get(): Any = view.getPresenter()
    }
}
