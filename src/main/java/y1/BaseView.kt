package y1

/** The type BaseActivity2.createView returns, under an older name. */
typealias BaseView = app.artist.ActivityFactory
