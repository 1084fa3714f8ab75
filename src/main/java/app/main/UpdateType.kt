package app.main

/**
 * What the start-up version check asks of the user: nothing, a forced update (a dialog that only
 * leads to the store) or an optional one (update or not).
 */
enum class UpdateType {
    NONE,
    FORCE,
    OPTIONAL,
}
