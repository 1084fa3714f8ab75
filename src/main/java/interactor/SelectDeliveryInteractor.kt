package interactor

/** The delivery-company choice's domain: it works on the companies its intent brings and calls nothing. */
class SelectDeliveryInteractor : app.artist.ArtistShopSessionBase()
