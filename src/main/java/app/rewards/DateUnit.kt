package app.rewards

import app.my.mynx.MyNXTabBlock

/** The NX rewards tab's page view, reported when its tab is selected. */
object DateUnit {
    @JvmField
    val block: () -> Unit = MyNXTabBlock.REWARDS_VIEW
}
