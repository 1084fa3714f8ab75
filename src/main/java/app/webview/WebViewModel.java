package app.webview;

import app.artist.ArtistShopSessionBase;

/**
 * Declares no members of its own. Its behaviour comes from ArtistShopSessionBase.
 */
public final class WebViewModel extends ArtistShopSessionBase {
}
