/*
 * Artist shop session base that creates one ShippingSingles state holder with each instance.
 */
package webview;

import app.artist.ArtistShopSessionBase;
import app.async.jobs.ShippingSingles;

public final class WebFragmentBase extends ArtistShopSessionBase {

    public final ShippingSingles stateHolder = new ShippingSingles();

}
