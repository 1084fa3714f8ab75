/*
 * Declares no members of its own and only extends ArtistShopObserver.
 */
package shop.detail.callbacks;

import app.artist.ArtistShopObserver;

public interface PopupEventListener extends ArtistShopObserver {}
