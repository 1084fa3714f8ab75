package app.cart;

import app.artist.ArtistShopObserver;

/**
 * Declares no members; it only ties the cart screen to ArtistShopObserver.
 */
public interface CartHandler extends ArtistShopObserver {
}
