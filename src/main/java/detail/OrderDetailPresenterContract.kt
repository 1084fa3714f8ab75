package detail

/** The order detail's presenter as its screen names the type. */
typealias OrderDetailPresenterContract = app.base.ActivityPresenter
