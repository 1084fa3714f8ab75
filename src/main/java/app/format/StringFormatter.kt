/*
 * Lets app.format code refer to text.StringUtils as StringFormatter.
 */
package app.format

typealias StringFormatter = text.StringUtils
