package more

import app.artist.ArtistShopSessionBase
import app.async.jobs.ShippingSingles

/** The More tab's domain: the settings kept on the device and, once signed in, on the server. */
class MoreDomainInterface : ArtistShopSessionBase() {
    val shippingSingles = ShippingSingles
}
