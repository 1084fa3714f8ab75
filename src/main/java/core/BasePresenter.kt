package core

/** The type BaseActivity2.createPresenter returns, under the name the sign screens give it. */
typealias BasePresenter = app.base.ActivityPresenter
