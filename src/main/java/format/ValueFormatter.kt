package format

/** A yes/no sale property as the trackers send it: formatting.AnalyticsValues under the name two trackers call it by. */
object ValueFormatter {
    @JvmStatic
    fun format(value: Boolean?): String = formatting.AnalyticsValues.asString(value)
}
