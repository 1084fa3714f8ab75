/*
 * ViewLookup is ViewFinder itself, so both names share one set of lookups.
 */
package views

typealias ViewLookup = ViewFinder
