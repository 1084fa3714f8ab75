package app.artist

/**
 * The base of the screens' domain objects (view models and repositories that presenters are
 * built with).
 */
open class ArtistShopSessionBase : DomainInterface
