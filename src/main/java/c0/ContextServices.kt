/*
 * Gives compat.ContextServices the name ContextServices in package c0.
 */
package c0

typealias ContextServices = compat.ContextServices
