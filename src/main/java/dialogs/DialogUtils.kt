/*
 * Gives app.dialog.DialogUtils the name DialogUtils within the dialogs package.
 */
package dialogs

typealias DialogUtils = app.dialog.DialogUtils
