package app.databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView

/**
 * View binding of the one-text layouts, a FrameLayout around a text view: kind 1 is
 * view_spinner_dropdown_item, kind 2 view_toast.
 */
class LayoutBinding(private val rootView: FrameLayout, @JvmField val textView: BeNXTextView, val kind: Int) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
