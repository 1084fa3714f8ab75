/*
 * Makes DateUtils another name for AppHelper; both denote one type.
 */
package app.util

typealias DateUtils = AppHelper
