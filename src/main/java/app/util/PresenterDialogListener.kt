package app.util

/** A presenter's dialog cancel/no listener under the name the shared click listener uses. */
typealias PresenterDialogListener = app.billing.register.PresenterDialogListener
