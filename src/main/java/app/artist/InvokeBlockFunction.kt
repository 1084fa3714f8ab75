package app.artist

/** Runs a block whatever failure it is handed (the error side of the artist-shop change). */
typealias InvokeBlockFunction = ErrorCallback
