/*
 * AppUtils lets x7 code reach app.util.AppHelper under a shorter, package-local name.
 */
package x7

typealias AppUtils = app.util.AppHelper
