package util

import app.util.AppHelper
import java.util.Locale

/** Formats the server's ISO-8601 times for display, as AppHelper.convertDate does. */
object DateFormatter {
    /** [dateString] in [pattern], in [locale] or the device's; "" when it cannot be read. */
    @JvmStatic
    fun format(dateString: String, pattern: String, locale: Locale?): String =
        AppHelper.convertDate(dateString, pattern, locale ?: Locale.getDefault())
}
