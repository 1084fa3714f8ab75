/*
 * Gives app.item the name RadioItem for selection.RadioSelection, unchanged.
 */
package app.item

typealias RadioItem = selection.RadioSelection
