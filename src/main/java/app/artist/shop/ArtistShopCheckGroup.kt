package app.artist.shop

import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop

/**
 * One artist's shops plus the current selection, which may be null.
 */
data class ArtistShopCheckGroup(
    val artist: Artist,
    val shopTypeList: List<ArtistShop>,
    val selectedArtistShop: SelectedArtistShop?,
    val onClickListener: (Artist, ArtistShop) -> Unit
) {
    /** The artist and the click callback under the names the click dispatcher reads. */
    val group get() = artist
    val onShopClick get() = onClickListener
}
