package shop.views

/** Told when the artist name on the product summary is tapped, with the name shown. */
interface DefaultInformationListener {
    fun onArtistNameClicked(artistName: String)
}
