package orderfilter

/** The order filter's presenter and view as the filter screen names their types. */
typealias OrderFilterContractPresenter = app.base.ActivityPresenter
typealias OrderFilterContractView = app.artist.ActivityFactory
