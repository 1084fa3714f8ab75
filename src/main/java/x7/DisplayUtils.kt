/*
 * x7's DisplayUtils is app.util.DisplayUtils itself, the same simple name repeated here.
 */
package x7

typealias DisplayUtils = app.util.DisplayUtils
