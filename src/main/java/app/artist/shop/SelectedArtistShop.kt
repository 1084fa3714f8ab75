/*
 * Pairs an Artist with an ArtistShop so both travel as one value.
 */
package app.artist.shop

import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop

data class SelectedArtistShop(
    val artist: Artist,
    val artistShop: ArtistShop
)
