/*
 * Timer task for a fixed 300-second countdown. Each run measures the time elapsed since
 * construction and posts a VerifyCodeTickRunnable to the waiting-time label, so the UI work runs
 * on the main thread. It also holds reusable location arrays and toolbar and status-bar sizes,
 * which that runnable reads.
 */
package app.checkout

import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView
import java.util.TimerTask

class CountdownTask(val view: VerifyPhoneNumberView) : TimerTask() {
    val durationSeconds = 300
    val startTime: Long
    /**
     * These buffers are refilled by getLocationOnScreen on every tick, so no arrays are allocated
     * per run.
     */
    val location = IntArray(2)
    val windowLocation = IntArray(2)
    val toolbarHeight: Float = view.context.resources.getDimension(R.dimen.toolbar_height)
    val statusBarHeight: Int

    init {
        this.statusBarHeight = DisplayUtils.getStatusBarHeight(view.context)
        this.startTime = System.currentTimeMillis()
    }

    @Synchronized
    override fun run() {
        // Stops posting ticks once the view has cleared its countdownTask reference, even if the
        // timer keeps firing.
        if (view.countdownTask == null) {
            return
        }
        val elapsedSeconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        // For example, 65 s elapsed leaves 235 s, shown as 3:55. Zero or below makes the runnable
        // end the countdown.
        val remainingTime = durationSeconds - elapsedSeconds
        view.binding.waitingTimeTextView.post(VerifyCodeTickRunnable(view, this, remainingTime / 60, remainingTime % 60, remainingTime))
    }
}
