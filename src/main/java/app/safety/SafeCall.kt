/*
 * Gives app.artist.SafeRunner the name SafeCall in the app.safety package.
 */
package app.safety

typealias SafeCall = app.artist.SafeRunner
