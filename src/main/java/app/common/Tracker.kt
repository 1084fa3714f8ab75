/*
 * Gives app.artist.SafeRunner the name Tracker in this package; same type.
 */
package app.common

typealias Tracker = app.artist.SafeRunner
