/*
 * Lets package util name collections.CollectionUtils under the same short name.
 */
package util

typealias CollectionUtils = collections.CollectionUtils
