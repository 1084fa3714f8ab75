/*
 * Names collections.CollectionUtils as CollectionUtils for code in package fj.
 */
package fj

typealias CollectionUtils = collections.CollectionUtils
