package belrito

import app.artist.DomainInterface

/** The photo guideline's domain side; the guideline loads nothing. */
interface BelriToDomain : DomainInterface
