package app.cash

import app.my.mynx.MyNXTabBlock

/** The cash history's page view, reported when its tab is selected. */
object NXCashBlocks {
    @JvmField
    val pageSelected: () -> Unit = MyNXTabBlock.CASH_VIEW
}
