/*
 * Another name for views.ViewFinder, the same type that app.view.ViewFinder denotes.
 */
package app.viewbinding

typealias ViewFinder = views.ViewFinder
