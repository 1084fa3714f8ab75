package y1

/** The type BaseActivity2.createPresenter returns, under the name the raffle guide uses. */
typealias Presenter = app.base.ActivityPresenter
