/*
 * Names text.StringUtils as StringFormatter here, the same type that app.string's StringFormatter
 * names.
 */
package app.util

typealias StringFormatter = text.StringUtils
