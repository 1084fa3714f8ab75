/*
 * Gives package app.alert the same AlertDialogBuilder name, an alias of
 * dialogbuilder.AlertDialogBuilder, as package alert has.
 */
package app.alert

typealias AlertDialogBuilder = dialogbuilder.AlertDialogBuilder
