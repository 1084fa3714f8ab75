/*
 * Names app.artist.SafeRunner in this package; both names mean one type.
 */
package common

typealias SafeCall = app.artist.SafeRunner
