/*
 * Names views.ViewFinder ViewLookup here too, so it is app.binding.ViewLookup's type.
 */
package app.bindings

typealias ViewLookup = views.ViewFinder
