/*
 * Adds no members; inherits ArtistShopSessionBase and implements ArtistShopRepository.
 */
package app.exchangeorder;

import app.artist.ArtistShopRepository;
import app.artist.ArtistShopSessionBase;

public final class OrderViewModel extends ArtistShopSessionBase implements ArtistShopRepository {
}
