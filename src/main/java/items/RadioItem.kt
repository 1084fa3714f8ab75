/*
 * Names selection.RadioSelection as RadioItem for code in package items.
 */
package items

typealias RadioItem = selection.RadioSelection
