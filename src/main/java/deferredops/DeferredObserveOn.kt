/*
 * Gives tasks.SingleSubscribeOn the name DeferredObserveOn within this package.
 */
package deferredops

typealias DeferredObserveOn = tasks.SingleSubscribeOn
