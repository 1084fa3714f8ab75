package core

/** The activity base under the older name the sign screens extend. */
typealias BaseActivity = app.base.BaseActivity2
