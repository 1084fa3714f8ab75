/*
 * DateUtils in package util names app.util.AppHelper; both denote one type.
 */
package util

typealias DateUtils = app.util.AppHelper
