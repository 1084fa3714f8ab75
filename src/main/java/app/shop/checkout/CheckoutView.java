/*
 * Checkout screen view type that adds no members to ArtistShopObserver.
 */
package app.shop.checkout;

import app.artist.ArtistShopObserver;

public interface CheckoutView extends ArtistShopObserver {
}
