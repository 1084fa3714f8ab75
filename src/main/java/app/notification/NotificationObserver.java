/*
 * Marker interface that only inherits the members of ArtistShopObserver.
 */
package app.notification;

import app.artist.ArtistShopObserver;

public interface NotificationObserver extends ArtistShopObserver {}
