/*
 * Main-thread step of the verification countdown, posted by CountdownTask with the remaining time
 * split into minutes and seconds. Each run scrolls the focused code field when it sits under the
 * toolbar or past the bottom of the content area. It then writes the m:ss label, and stops the
 * timer and reports time over once the remaining seconds reach zero.
 */
package app.checkout

import android.annotation.SuppressLint
import android.view.ViewGroup
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView
import format.ViewUtils

@SuppressLint("DefaultLocale")
class VerifyCodeTickRunnable(val view: VerifyPhoneNumberView, val parentTask: CountdownTask, val minutes: Int, val seconds: Int, val remainingSeconds: Int) : Runnable {
    override fun run() {
        val binding = view.binding
        // The window's content view serves as the visible area. If it is missing, the whole tick
        // is skipped, including the label and the time-over check.
        val target = binding.rootView.rootView.findViewById<ViewGroup>(android.R.id.content)
        if (target != null) {
            target.getLocationOnScreen(parentTask.windowLocation)
            val binding1 = view.binding
            val enterCodeEditText = binding1.enterCodeEditText
            val location = parentTask.location
            enterCodeEditText.getLocationOnScreen(location)
            // React when the focused code field is under the toolbar or below the visible content
            if (enterCodeEditText.isFocused) {
                val top = location[1]
                // The top edge is compared against the toolbar plus status-bar height measured
                // once by CountdownTask.
                if (top < parentTask.toolbarHeight + parentTask.statusBarHeight) {
                    ViewUtils.scrollUp(enterCodeEditText)
                } else {
                    val editTextBottom = enterCodeEditText.height + top
                    val windowBottom = target.height + parentTask.windowLocation[1]
                    // Scrolls only when more than half of the field extends past the content
                    // bottom. For example, with a 100 px field and a window bottom of 1000, a top
                    // of 960 gives a bottom of 1060, which exceeds 1050.
                    if (editTextBottom > enterCodeEditText.height / 2 + windowBottom) {
                        ViewUtils.scrollUp(enterCodeEditText)
                    }
                }
            }
            // %02d pads the seconds, so 3 minutes 5 seconds shows as 3:05.
            binding1.waitingTimeTextView.text = String.format("%d:%02d", minutes, seconds)
            if (remainingSeconds <= 0) {
                view.stopTimer()
                VerifyPhoneNumberView.onTimeOver(view)
            }
        }
    }
}
