package co.evlera.account.extension

// Time of the last click let through, shared by every throttled flow
internal object GlobalThrottleFirstEvent {
    /**
     * Zero means nothing has passed yet, so the first value is always let through.
     */
    internal var lastTimeMillis: Long = 0
    const val THROTTLE_FIRST_DURATION = 500L
}
