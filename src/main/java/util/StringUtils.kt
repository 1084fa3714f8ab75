/*
 * Lets package util call text.StringUtils's helpers under the same name.
 */
package util

typealias StringUtils = text.StringUtils
