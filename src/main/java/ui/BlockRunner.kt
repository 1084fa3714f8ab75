package ui

/** Runs a tracking block and drops what it throws, under the name the select-artist screen imports. */
typealias BlockRunner = app.artist.SafeRunner
