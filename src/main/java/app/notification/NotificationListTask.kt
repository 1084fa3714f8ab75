package app.notification

/** The notification list's analytics step (NotificationAction kind 0: the list's items to the dispatcher) under the name the list uses. */
typealias NotificationListTask = NotificationAction
