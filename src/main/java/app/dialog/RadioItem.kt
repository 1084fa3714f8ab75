/*
 * Lets code in app.dialog name selection.RadioSelection as RadioItem.
 */
package app.dialog

typealias RadioItem = selection.RadioSelection
