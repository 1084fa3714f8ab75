package app.download

/** Whether an action button of a guide or banner shows, and whether it can be pressed. */
enum class AppPackage {
    HIDE, SHOW, DISABLE
}
