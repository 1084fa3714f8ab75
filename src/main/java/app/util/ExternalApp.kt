package app.util

/**
 * Another app this one opens, by its package name.
 */
enum class ExternalApp(val packageName: String) {
    EVLERA("co.valmetro.evlera")
}
