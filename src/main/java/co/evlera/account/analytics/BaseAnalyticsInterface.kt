package co.evlera.account.analytics

import co.evlera.account.util.Logx

/** Base of the screens' analytics: an event that fails to build or send never reaches the screen. */
interface BaseAnalyticsInterface {
    fun tryBlock(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logx.e(e)
        }
    }
}
