/*
 * Names app.artist.SafeRunner, the runner of tracking blocks, as SafeCall.
 */
package helper

typealias SafeCall = app.artist.SafeRunner
