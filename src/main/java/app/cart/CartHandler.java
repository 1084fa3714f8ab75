package app.cart;

import app.artist.ArtistShopObserver;

/**
 * Declares no members: the delivery, return and exchange trackings' views, as their tracking number's copy shows its toast.
 */
public interface CartHandler extends ArtistShopObserver {
}
