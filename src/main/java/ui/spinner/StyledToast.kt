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
