package y1

/** The type BaseActivity2.createView returns, under the name the raffle guide uses. */
typealias View = app.artist.ActivityFactory
