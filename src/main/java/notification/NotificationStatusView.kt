/*
 * A clickable, focusable row that inflates its binding layout into itself and writes an artist
 * name and a status string into two text views through its setters; it stays at least 75 dp tall
 * and shows a ripple on touch.
 */
package notification

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NotificationStatusBinding
import format.ViewUtils

class NotificationStatusView(context: Context) : ConstraintLayout(context) {

    private val binding: NotificationStatusBinding =
        NotificationStatusBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        isClickable = true
        isFocusable = true
        minHeight = ViewUtils.dpToPx(context, 75.0f)
        ViewUtils.applyRipple(this)
    }

    fun setArtist(name: String) {
        binding.artistTextView.text = name
    }

    fun setStatus(status: String) {
        binding.statusTextView.text = status
    }
}
