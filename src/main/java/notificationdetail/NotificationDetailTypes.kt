package notificationdetail

/** The per-shop notification screen's parts under the names its presenter gives them. */
typealias NotificationDetailView = app.notification.NotificationObserver
typealias NotificationDetailDomain = app.notificationdetail.NotificationRepository
typealias NotificationDetailActions = app.base.ActivityPresenter
