/*
 * Marker interface that adds nothing beyond what ArtistShopCallback declares.
 */
package app.artist;

public interface ArtistShopContract extends ArtistShopCallback {}
