package ui

/** The type BaseActivity2.createView returns, under the name the checkout's PayPal step gives it. */
typealias BaseView = app.artist.ActivityFactory
