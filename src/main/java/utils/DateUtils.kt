/*
 * In package utils, DateUtils is app.util.AppHelper under another name.
 */
package utils

typealias DateUtils = app.util.AppHelper
