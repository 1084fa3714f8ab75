package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * One binding class for several small layouts, as R8 merged them; [kind] names the layout and the
 * four views change role with it. Kind 1 is the shop home's banner (image, description,
 * information layout, name); kind 0 the home's floating banner (arrow, description, title, face)
 * and the sale's return information (descriptions layout, end guide, title, start guide); kind 2
 * the notification list's row (artist, status).
 */
class NotificationStatusBinding(
    private val rootView: View,
    @JvmField val first: View,
    @JvmField val second: View,
    @JvmField val third: View,
    @JvmField val fourth: View,
    @JvmField val kind: Int = 0,
) : ViewBinding {
    override fun getRoot(): View = rootView

    val bannerImageView: View get() = first
    val imageView: View get() = first
    val informationLayout: View get() = third
    val descriptionTextView: TextView get() = second as TextView
    val titleTextView: View get() = if (kind == 1) fourth else third
    val faceImageView: View get() = fourth
    val descriptionsLayout: LinearLayout get() = first as LinearLayout
    val refundInformationDescriptionTextView: TextView get() = third as TextView
    val artistTextView: TextView get() = first as TextView
    val statusTextView: TextView get() = second as TextView

    companion object {
        /** The notification list's row (view_notification_status, merged into [parent]): artist and status. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): NotificationStatusBinding {
            inflater.inflate(co.valmetro.weply.R.layout.view_notification_status, parent)
            return NotificationStatusBinding(parent, parent.findViewById(co.valmetro.weply.R.id.artistTextView),
                parent.findViewById(co.valmetro.weply.R.id.statusTextView), parent, parent, 2)
        }
    }
}
