package selectartist

import app.base.BaseRepositoryHost

/** The select-artist screen's domain: its one request (the companies) goes through the API gateway. */
class SelectArtistDomain : BaseRepositoryHost
