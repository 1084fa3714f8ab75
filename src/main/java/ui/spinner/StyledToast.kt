/*
 * Shows messages in a custom toast layout, keeping at most one alive: both public show methods
 * funnel into a private one that cancels the previous toast, builds a new one whose init inflates
 * the layout and binds its text view, then sets text, duration and optional placement before
 * showing it.
 */
package ui.spinner

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.databinding.LayoutBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import kh.ViewFinder

class StyledToast(context: Context) : Toast(context) {

    companion object {
        /**
         * Holds at most one toast: the last one shown, which the next show cancels.
         */
        var instance: StyledToast? = null

        /** Shows message in the app's toast layout for duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
        @JvmStatic
        fun show(context: Context, message: String, duration: Int) = show(context, message, duration, null)

        /** Shows message short, just above anchor on a screen screenHeight pixels high. */
        @JvmStatic
        fun show(context: Context, message: String, anchor: View, screenHeight: Int) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            // Gravity BOTTOM measures the y offset up from the screen bottom, so screenHeight 1920
            // and anchor top 1500 give 420, putting the toast's bottom at the anchor's top.
            show(context, message, LENGTH_SHORT, Gravity.BOTTOM to screenHeight - location[1])
        }

        private fun show(context: Context, message: String, duration: Int, place: Pair<Int, Int>?) {
            // Cancelling first keeps toasts from queueing behind each other.
            instance?.cancel()
            instance = StyledToast(context).apply {
                binding.textView.text = message
                @Suppress("DEPRECATION")
                view = binding.root
                this.duration = duration
                // With no placement the toast keeps its default position.
                place?.let { setGravity(it.first or Gravity.CENTER_HORIZONTAL, 0, it.second) }
                show()
            }
        }
    }

    val binding: LayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_toast, null, false)
        val textView: BeNXTextView? = ViewFinder.findChildViewById(view, R.id.textView)
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.textView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // A layout without textView fails at construction, naming the missing id.
        binding = LayoutBinding(view as FrameLayout, textView, 2)
    }
}
