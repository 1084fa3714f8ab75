/*
 * Names selection.RadioSelection as radio.RadioItem; both names denote one type.
 */
package radio

typealias RadioItem = selection.RadioSelection
