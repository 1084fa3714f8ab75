/*
 * Lets this package name text.StringUtils as StringFormatter; both are one type.
 */
package app.string

typealias StringFormatter = text.StringUtils
