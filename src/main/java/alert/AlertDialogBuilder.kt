/*
 * Lets code in package alert use dialogbuilder.AlertDialogBuilder by its simple name; it is an
 * alias, not a subclass.
 */
package alert

typealias AlertDialogBuilder = dialogbuilder.AlertDialogBuilder
