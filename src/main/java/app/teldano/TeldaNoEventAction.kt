package app.teldano

import app.my.mynx.MyNXTabBlock

/** The activity feed's click events, as its rows report them. */
object TeldaNoEventAction {
    @JvmField
    val CLICK: () -> Unit = MyNXTabBlock.ACTIVITY_CLICK
}
