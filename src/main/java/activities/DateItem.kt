/*
 * Wraps a date-time string as its own kind of list entry.
 */
package activities

data class DateItem(val dateTime: String)
