/*
 * Makes ContextServices in app.util another name for compat.ContextServices.
 */
package app.util

typealias ContextServices = compat.ContextServices
