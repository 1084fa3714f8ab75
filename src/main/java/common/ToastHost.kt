package common

/** A screen's view that shows toasts (showToast(kind, message)): the activities' view base. */
typealias ToastHost = app.base.ActivityViewBase
