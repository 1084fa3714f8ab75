package formatting

/**
 * How a yes/no property of a sale is sent with a tracked event: "true" or "false", and the
 * trackers' "NULL" when it is not known.
 */
object AnalyticsValues {
    @JvmStatic
    fun asString(value: Boolean?): String = value?.toString() ?: "NULL"
}
