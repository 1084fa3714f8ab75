/*
 * Declares the cart view type as ArtistShopRepository with no members of its own.
 */
package app.cart.actions;

import app.artist.ArtistShopRepository;

public interface CartView extends ArtistShopRepository {
}
