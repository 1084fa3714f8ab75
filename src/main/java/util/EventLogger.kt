/*
 * EventLogger names app.artist.SafeRunner; calls through it reach that type directly.
 */
package util

typealias EventLogger = app.artist.SafeRunner
