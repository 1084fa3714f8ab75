package ui.spinner

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import app.databinding.LayoutBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import kh.ViewFinder

class StyledToast(context: Context) : Toast(context) {

    companion object {
        /**
         * Holds at most one toast; nothing in this class assigns it.
         */
        var instance: StyledToast? = null

        /** Shows [message] in the app's toast style, [yOffset] pixels from the bottom. */
        @JvmStatic
        fun show(context: Context, message: CharSequence?, yOffset: Int) {
            val toast = StyledToast(context)
            toast.binding.textView.text = message
            @Suppress("DEPRECATION")
            toast.view = toast.binding.root
            toast.duration = LENGTH_SHORT
            toast.setGravity(android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL, 0, yOffset)
            toast.show()
        }

        /** Shows [message] near the top of [anchor], a screen [screenHeight] pixels high. */
        @JvmStatic
        fun show(context: Context, message: CharSequence?, anchor: android.view.View, screenHeight: Int) =
            show(context, message, screenHeight - anchor.height / 4)
    }

    val binding: LayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_toast, null, false)
        val textView: BeNXTextView? = ViewFinder.findChildViewById(view, R.id.textView)
        // An inflated layout without textView fails here and the message names the missing id.
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.textView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout's root must be a FrameLayout or this cast throws.
        binding = LayoutBinding(view as FrameLayout, textView, 2)
    }
}
