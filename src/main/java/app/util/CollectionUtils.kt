/*
 * Lets app.util code name collections.CollectionUtils by the short name CollectionUtils.
 */
package app.util

typealias CollectionUtils = collections.CollectionUtils
