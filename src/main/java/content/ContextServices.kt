/*
 * Gives compat.ContextServices the name ContextServices within the content package.
 */
package content

typealias ContextServices = compat.ContextServices
