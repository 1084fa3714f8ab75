/*
 * Blocks in package util is app.artist.SafeRunner itself, not a wrapper.
 */
package util

typealias Blocks = app.artist.SafeRunner
