package app.notificationdetail

/** The notification screens' domain, the type the repository is given to its presenter as. */
typealias NotificationSource = app.artist.DomainInterface
