/*
 * Names views.ViewFinder as ViewFinder for code in package kh.
 */
package kh

typealias ViewFinder = views.ViewFinder
