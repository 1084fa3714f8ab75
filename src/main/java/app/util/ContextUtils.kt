/*
 * Makes ContextUtils another name for format.ViewUtils; both denote one type.
 */
package app.util

typealias ContextUtils = format.ViewUtils
