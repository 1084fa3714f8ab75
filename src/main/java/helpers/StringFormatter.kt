/*
 * Names text.StringUtils, which format.StringFormatter also forwards to, as StringFormatter.
 */
package helpers

typealias StringFormatter = text.StringUtils
