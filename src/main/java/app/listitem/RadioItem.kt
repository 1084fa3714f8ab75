/*
 * Lets app.listitem code name selection.RadioSelection as RadioItem.
 */
package app.listitem

typealias RadioItem = selection.RadioSelection
