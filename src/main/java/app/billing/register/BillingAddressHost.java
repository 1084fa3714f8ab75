/*
 * Marks a billing address host as an ArtistShopObserver without adding members.
 */
package app.billing.register;

import app.artist.ArtistShopObserver;

public interface BillingAddressHost extends ArtistShopObserver {
}
