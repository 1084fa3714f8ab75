package ui

/** The activity base under the older name the sign presenter is built with. */
typealias BaseActivity = app.base.BaseActivity2
