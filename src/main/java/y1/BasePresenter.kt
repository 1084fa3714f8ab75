package y1

/** The type BaseActivity2.createPresenter returns, under an older name. */
typealias BasePresenter = app.base.ActivityPresenter
