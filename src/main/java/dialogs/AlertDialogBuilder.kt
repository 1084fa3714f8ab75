/*
 * Gives dialogbuilder.AlertDialogBuilder the name AlertDialogBuilder within the dialogs package.
 */
package dialogs

typealias AlertDialogBuilder = dialogbuilder.AlertDialogBuilder
