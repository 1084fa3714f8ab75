/*
 * Extends ArtistShopSessionBase and adds only one EventLiveData field, created per instance.
 */
package app.refund;

import app.artist.ArtistShopSessionBase;

import root.detect.EventLiveData;

public final class RefundViewModel extends ArtistShopSessionBase {

    public final EventLiveData disposables = new EventLiveData();
}
