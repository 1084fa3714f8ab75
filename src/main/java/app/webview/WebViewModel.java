package app.webview;

import app.my.MyRepositoryProvider;

/**
 * Declares no members of its own. Its behaviour comes from MyRepositoryProvider (the account
 * module's sign-in, which the page's login bridge asks for) and ArtistShopSessionBase.
 */
public final class WebViewModel extends MyRepositoryProvider {
}
