package app.teldano

import app.my.mynx.MyNXTabBlock

/** The activity feed's page view, reported when its tab is selected. */
object TeldaNoLogEvent {
    @JvmField
    val INSTANCE: () -> Unit = MyNXTabBlock.ACTIVITIES_VIEW
}
