package artist

/** SafeRunner under the name the order list's click handler uses. */
typealias TryBlocks = app.artist.SafeRunner
