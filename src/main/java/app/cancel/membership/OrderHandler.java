/*
 * Declares no members of its own; it only extends ArtistShopObserver.
 */
package app.cancel.membership;

import app.artist.ArtistShopObserver;

public interface OrderHandler extends ArtistShopObserver {
}
