/*
 * Makes ViewFinder here another name for views.ViewFinder, as the app.viewbinding and app.views
 * aliases also do.
 */
package app.view

typealias ViewFinder = views.ViewFinder
