/*
 * Provides one fixed-width, clickable shop tile with an icon and a title, which ArtistSettingView
 * adds to its flex row. The tile's layout uses the same emblem and name ids as the settings row,
 * exposed here as iconImage and titleText. setChecked maps the checked state onto the view's
 * selected state.
 */
package app.artist.shop

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat as CompatUtils
import app.databinding.ImageTextItemBinding
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView

class ArtistShopItemView(context: Context) : LinearLayoutCompat(context, null, 0) {
    val binding: ImageTextItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_artist_setting_shop_data, this)
        // Each lookup throws with the resource name when the id is missing from the inflated
        // layout.
        val iconImage = findViewById<AppCompatImageView>(R.id.emblemImageView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.emblemImageView))
        val titleText = findViewById<BeNXTextView>(R.id.nameTextView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.nameTextView))
        binding = ImageTextItemBinding(
            this,
            iconImage,
            titleText
        )
        isClickable = true
        isFocusable = true
        layoutParams = LinearLayoutCompat.LayoutParams(
            DisplayUtils.dpToPx(context, 100f),
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        // setChecked sets isSelected, which changes the drawable state this background draws with.
        background = CompatUtils.getDrawable(context, R.drawable.selector_solid_button_background_r16)
    }

    fun setChecked(checked: Boolean) {
        isSelected = checked
    }
}
