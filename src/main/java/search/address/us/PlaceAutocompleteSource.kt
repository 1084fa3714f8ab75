package search.address.us

import app.artist.ArtistShopSessionBase
import places.PlacesCallables

/** The domain object of the US address search screen: the place predictions and the UPS city list. */
class PlaceAutocompleteSource : ArtistShopSessionBase() {
    val placesApi = PlacesCallables
}
