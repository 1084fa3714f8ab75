/*
 * Names search.address.us.Function2Adapter as reactive.BiFunctionAdapter, the same type under
 * another name.
 */
package reactive

typealias BiFunctionAdapter = search.address.us.Function2Adapter
