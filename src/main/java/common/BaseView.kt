package common

/** The type BaseActivity2.createView returns, under the name some activities give it. */
typealias BaseView = app.artist.ActivityFactory
