/*
 * SafeCall is app.artist.SafeRunner under another name, as Tracker is too.
 */
package app.core

typealias SafeCall = app.artist.SafeRunner
