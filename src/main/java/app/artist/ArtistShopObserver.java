/*
 * Marker interface that only inherits the members of ActivityFactory.
 */
package app.artist;

public interface ArtistShopObserver extends ActivityFactory {}
