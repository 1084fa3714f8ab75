/*
 * Makes collections.CollectionUtils reachable as app.collections.CollectionUtils; the alias adds
 * no type.
 */
package app.collections

typealias CollectionUtils = collections.CollectionUtils
