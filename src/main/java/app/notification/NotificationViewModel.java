/*
 * View model that adds the shared ShippingSingles instance and its own EventLiveData to the
 * artist-shop session base.
 */
package app.notification;

import app.artist.ArtistShopSessionBase;
import app.async.jobs.ShippingSingles;
import root.detect.EventLiveData;

public final class NotificationViewModel extends ArtistShopSessionBase {

   public final ShippingSingles shippingSingles = ShippingSingles.INSTANCE;
   public final EventLiveData eventLiveData = new EventLiveData();


   public NotificationViewModel() {
   }
}
