package app.requests

import app.data.mapping.UserMapFunction

/** The user's notification settings, as the list the main screen sends back after a change. */
object UserNotificationRequest {
    @JvmField
    val instance = UserMapFunction.NOTIFICATIONS_STREAM
}
