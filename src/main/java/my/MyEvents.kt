package my

import app.my.MenuAction

/** The My tab's reports under the names the order screens' dispatcher uses. */
object MyEvents {
    @JvmField
    val orderListClick: () -> Unit = MenuAction.ORDERS
}
