package app.tracking

/** A presenter's CompositeDisposable under the name the billing address book imports. */
typealias AppsFlyerListener = io.reactivex.disposables.CompositeDisposable
