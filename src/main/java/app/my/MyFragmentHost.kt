package app.my

import welcome.MyWelcomeListener

/**
 * The My tab's view as its welcome view and list rows know it: what they report clicks to. The
 * presenter is looked up on each click (viewProvider.get()), since the fragment makes it lazily.
 */
class MyFragmentHost(val view: MyDataView) : MyWelcomeListener {
    val viewProvider = ViewProvider(view)

    class ViewProvider(private val view: MyDataView) {
        fun get(): Any = view.getPresenter()
    }
}
