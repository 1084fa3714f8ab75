/*
 * Makes search.address.us.Function2Adapter reachable as BiFunctionAdapter in package adapter,
 * without a second type.
 */
package adapter

typealias BiFunctionAdapter = search.address.us.Function2Adapter
