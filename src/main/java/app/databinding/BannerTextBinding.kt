package app.databinding

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView

/**
 * View binding of the title-and-description layouts whose root is a LinearLayoutCompat: kind 2 is
 * view_servicesetting_artist_description (the artist page's header).
 */
class BannerTextBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val descriptionTextView: BeNXTextView,
    @JvmField val rootLayout: LinearLayoutCompat,
    @JvmField val titleTextView: BeNXTextView,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
