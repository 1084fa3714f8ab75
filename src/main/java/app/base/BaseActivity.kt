package app.base

/** The activity base under the older name the reminder screen extends. */
typealias BaseActivity = app.base.BaseActivity2
