package app.servicesetting

import app.artist.ArtistShopSessionBase
import app.async.jobs.ShippingSingles

/** The wizard's domain: the app's stored settings, where each choice is kept. */
class ServiceSettingDomain : ArtistShopSessionBase() {
    val repository = ShippingSingles
}
