/*
 * Builds one settings row for an artist: an emblem, a name and a wrapping row of selectable shop
 * tiles. The constructor inflates the layout and gathers its children into an ItemBinding, failing
 * fast if one is missing. setEmblemAndName fills the header, and setArtistShop rebuilds the tiles
 * from an ArtistShopCheckGroup, making one ArtistShopItemView per shop that has a type and
 * checking it when the group's selection matches. Both setters can be called again to refresh the
 * row.
 */
package app.artist.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.dialog.ClickDispatcher
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import viewbinding.ItemBinding

class ArtistSettingView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: ItemBinding

    init {
        // Inflates with this view as root, so the lookups below search its new children, and a
        // missing id throws with the resource name.
        LayoutInflater.from(context).inflate(R.layout.view_artist_setting_data, this)
        val artistShopLayout = findViewById<FlexboxLayout>(R.id.artistShopLayout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.artistShopLayout))
        val emblemImageView = findViewById<AppCompatImageView>(R.id.emblemImageView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.emblemImageView))
        val endGuideLine = findViewById<Guideline>(R.id.endGuideLine)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.endGuideLine))
        val nameTextView = findViewById<BeNXTextView>(R.id.nameTextView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.nameTextView))
        val startGuideLine = findViewById<Guideline>(R.id.startGuideLine)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.startGuideLine))
        binding = ItemBinding(
            this,
            artistShopLayout,
            emblemImageView,
            endGuideLine,
            nameTextView,
            startGuideLine
        )
        this.isClickable = true
        this.isFocusable = true
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Adds 18dp above and below; the params set next fill the parent's width and wrap the
        // height.
        this.setPadding(0, DisplayUtils.dpToPx(context, 18f), 0, DisplayUtils.dpToPx(context, 18f))
        this.layoutParams = layoutParams
    }

    fun setEmblemAndName(emblemUrl: String, name: String) {
        Glide.with(context).load(emblemUrl)
            .fitCenter()
            .into(binding.labelView as AppCompatImageView)
        binding.textView.text = name
    }

    fun setArtistShop(artistGroup: ArtistShopCheckGroup) {
        (binding.imageView as FlexboxLayout).removeAllViews()
        artistGroup.shopTypeList.forEach {
            var view: View? = null
            // A shop whose shopType is null gets no tile, because view stays null.
            it.shopType?.let { shopType ->
                val selectedArtistId = artistGroup.selectedArtistShop?.artist?.id
                val selectedArtistShopName = artistGroup.selectedArtistShop?.artistShop?.name
                view = ArtistShopItemView(context).apply {
                    // icon by the position of the shop type
                    val resId = when (shopType.ordinal) {
                        0 -> R.drawable.vector_img_global_shop
                        1 -> R.drawable.usa_shop
                        2 -> R.drawable.vector_japan_shop
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val title = it.name
                    Glide
                        .with(context)
                        .load(resId)
                        .fitCenter()
                        .into(binding.iconImage)

                    binding.titleText.text = title
                    // Needs both matches: the selected artist id must equal this group's artist id
                    // and the shop name must be the same, so a shop with the same name under
                    // another artist stays unchecked.
                    setChecked(selectedArtistId == artistGroup.artist.id && selectedArtistShopName == it.name)
                    setOnClickListener(ClickDispatcher(16, artistGroup, it))
                }
            }
            if (view != null) {
                (binding.imageView as FlexboxLayout).addView(view)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
