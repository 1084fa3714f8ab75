package notification

/** The notification list's view (its rows' taps reach the presenter through it). */
internal typealias NotificationView = app.notification.NotificationSettingsFragment
