package app.artist

import app.base.BaseRepositoryHost

/**
 * The domain type that activity presenters are built with; ArtistShopSessionBase implements it.
 */
interface DomainInterface : BaseRepositoryHost
