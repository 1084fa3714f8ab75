package y1

/** The activity base under the older name some screens extend. */
typealias BaseActivity = app.base.BaseActivity2
