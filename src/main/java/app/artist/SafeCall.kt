/*
 * Names SafeRunner as SafeCall, so a block handed to tryBlock has any exception it throws logged
 * and dropped.
 */
package app.artist

typealias SafeCall = app.artist.SafeRunner
