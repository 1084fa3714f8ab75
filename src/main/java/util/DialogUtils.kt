/*
 * Makes app.dialog.DialogUtils usable from package util under the same name.
 */
package util

typealias DialogUtils = app.dialog.DialogUtils
