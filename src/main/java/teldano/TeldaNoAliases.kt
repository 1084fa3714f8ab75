package teldano

/** The activity feed's classes under the names its paging reads them by. */
typealias TeldaNoFragment = app.teldano.TeldaNoView
typealias TeldaNoCallback = app.teldano.ActivityCallback
typealias TeldaNoViewModelProvider = app.my.mynx.NXViewModelProvider
