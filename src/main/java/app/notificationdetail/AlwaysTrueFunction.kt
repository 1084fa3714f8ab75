/*
 * Function that ignores both arguments and always returns true; used as a zip combiner.
 */
package app.notificationdetail

class AlwaysTrueFunction : (Boolean, Any) -> Boolean {
    override fun invoke(value: Boolean, value2: Any): Boolean {
        return true
    }

    companion object {
        val alwaysTrue = AlwaysTrueFunction()
    }
}
