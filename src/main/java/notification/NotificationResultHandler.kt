package notification

/** The notification list's result handler (kind 0 the list, other kinds an error). */
internal typealias NotificationResultHandler = app.notification.NotificationListHandler
