package app.main

/** Where the main screen's start-up stands. */
enum class MainState {
    /** The start-up chain (config, settings, status) has not finished. */
    DEFAULT_CONFIG,
    /** Started: deep links are acted on at once. */
    READY,
    /** An update is required; the check runs again when the screen resumes. */
    WAIT_UPDATE,
}
