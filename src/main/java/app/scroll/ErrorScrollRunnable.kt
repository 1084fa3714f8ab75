package app.scroll

/** The address forms' error scroll under the name the billing form imports. */
typealias ErrorScrollRunnable = app.ui.util.ErrorScrollRunnable
