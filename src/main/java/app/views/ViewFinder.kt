/*
 * Gives app.views the name ViewFinder for views.ViewFinder; it is one type, not a copy.
 */
package app.views

typealias ViewFinder = views.ViewFinder
