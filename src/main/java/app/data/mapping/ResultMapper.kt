package app.data.mapping

/** The response mapper step under the name the shop's merged callbacks build it by. */
typealias ResultMapper = IndexedMapper
