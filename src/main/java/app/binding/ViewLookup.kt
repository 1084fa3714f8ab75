/*
 * Gives views.ViewFinder the name ViewLookup within this package; both names mean one type.
 */
package app.binding

typealias ViewLookup = views.ViewFinder
