package core

/** The type BaseActivity2.createView returns, under the name the sign screens give it. */
typealias BaseView = app.artist.ActivityFactory
