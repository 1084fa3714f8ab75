/*
 * Sets up the artist selection screen and turns its two buttons into presenter actions. initView
 * hides the selection layout and the divider until the list animation reveals them. Both click
 * handlers check the presenter lock, so neither acts while the lock is held.
 */
package shop.artist.select

import android.content.Context
import android.content.Intent
import androidx.core.view.isInvisible
import co.valmetro.weply.R
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import co.valmetro.weply.screen.shop.selectartist.SelectArtistPresenter
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.artist.SafeCall
import app.base.BaseActivity2
import d5.ViewTypeAdapter

class SelectArtistFragment(activity: BaseActivity2) : ActivityDialogHelper(activity),
    ArtistShopObserver {

    @JvmField
    var adapter: ViewTypeAdapter? = null

    override val binding get() = super.binding as app.databinding.RecyclerButtonBaseBinding

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_shop_select_artist_data)
        // Hidden but still laid out: ShopListAnimatorListener makes it visible when the animation
        // starts and sets the divider alpha to 1 when it ends.
        binding.selectArtistLayout.isInvisible = true
        binding.dividerView.alpha = 0f
        binding.separatorView.setOnClickListener {
            val presenter = presenter as SelectArtistPresenter
            // handleBackPressed() is not called while the presenter is locked.
            if (!presenter.isLocked()) {
                presenter.handleBackPressed()
            }
        }
        binding.saveButton.setOnClickListener {
            val presenter = presenter as SelectArtistPresenter
            val selectedInfo = presenter.artistInfo
            val selectedArtist = selectedInfo?.artist
            val selectedArtistShop = selectedInfo?.artistShop
            // Saving needs both an artist and a shop to be chosen. The lock is taken first so
            // further taps are ignored, and the result carries them under the same "artist" and
            // "artistShop" keys that createIntent uses.
            if (selectedArtist != null && selectedArtistShop != null && !presenter.isLocked()) {
                presenter.setLocked(true)
                presenter.resultIntent = Intent()
                    .putExtra("artist", ArtistParcel(selectedArtist))
                    .putExtra("artistShop", ArtistShopParcel(selectedArtistShop))
                presenter.finishActivity()
                presenter.handleBackPressed()

                val artistName = selectedArtist.name
                val shopType = selectedArtistShop.shopType
                // Logged last, after the result is set and handleBackPressed() has run.
                SafeCall.tryBlock(SelectArtistClickLog(shopType, artistName))
            }
        }
    }
}
