package app.analytics

/**
 * The app-visit state sent to the trackers' onFailure: whether the user is logged in and whether
 * they turned all push notifications off. Equal values within the dispatcher's window are one
 * event.
 */
data class ActionError(val login: Boolean, val disagreeAllPush: Boolean)
