package app.autoscroll

/** Hands an on/off state to [callback]. */
class AutoScrollToggle(val callback: StateCallback) {
    fun interface StateCallback {
        fun onStateChanged(enabled: Boolean)
    }
}
