/*
 * Gives app.artist.SafeRunner the name EventLogger in this package.
 */
package measurement

typealias EventLogger = app.artist.SafeRunner
