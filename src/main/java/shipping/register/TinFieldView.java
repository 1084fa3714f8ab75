/*
 * A marker interface that adds no members to ArtistShopObserver.
 */
package shipping.register;

import app.artist.ArtistShopObserver;

public interface TinFieldView extends ArtistShopObserver {
}
