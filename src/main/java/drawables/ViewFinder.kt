/*
 * Gives views.ViewFinder the name ViewFinder within the drawables package.
 */
package drawables

typealias ViewFinder = views.ViewFinder
