package app.artist

/** The tracking guard (tryBlock logs and drops what a tracker throws) under the name the cart's dismiss listener uses. */
typealias ActionBlocker = SafeRunner
