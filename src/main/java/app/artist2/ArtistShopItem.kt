/*
 * Holds one loaded result: the default artist, the default shop and the companies list, with value
 * equality over all three.
 */
package app.artist2

import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.Company

class ArtistShopItem(val artist: Artist, val artistShop: ArtistShop, val companies: List<Company>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtistShopItem) return false
        if (artist != other.artist) return false
        if (artistShop != other.artistShop) return false
        if (companies != other.companies) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with multiplier 31 in field order, matching equals; companies
        // compares as a list, so element order matters.
        var result = artist.hashCode()
        result = 31 * result + artistShop.hashCode()
        result = 31 * result + companies.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingArtistShopItem(artist=$artist, artistShop=$artistShop, companies=$companies)"
    }
}
