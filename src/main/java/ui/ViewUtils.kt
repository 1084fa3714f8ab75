/*
 * Makes format.ViewUtils reachable from package ui under the same name.
 */
package ui

typealias ViewUtils = format.ViewUtils
