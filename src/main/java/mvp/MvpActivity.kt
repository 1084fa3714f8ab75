package mvp

/** The activity base, its presenter and its view under their older names. */
typealias MvpActivity = app.base.BaseActivity2
typealias MvpPresenter = app.base.ActivityPresenter
typealias MvpView = app.artist.ActivityFactory
