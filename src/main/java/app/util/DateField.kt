package app.util

import java.util.Calendar

/**
 * A calendar field that a date can be shifted by, with its Calendar constant.
 */
enum class DateField(val field: Int) {
    DAY_OF_MONTH(Calendar.DAY_OF_MONTH)
}
