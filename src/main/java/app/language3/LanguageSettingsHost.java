/*
 * Session object that keeps the shared ShippingSingles instance and its own new EventLiveData,
 * beside what ArtistShopSessionBase supplies.
 */
package app.language3;

import app.artist.ArtistShopRepository;
import app.artist.ArtistShopSessionBase;
import app.async.jobs.ShippingSingles;

import root.detect.EventLiveData;

public final class LanguageSettingsHost extends ArtistShopSessionBase implements ArtistShopRepository {
    public final ShippingSingles tracker = ShippingSingles.INSTANCE;
    public final EventLiveData helper = new EventLiveData();
}
