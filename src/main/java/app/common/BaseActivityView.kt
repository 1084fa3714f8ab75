package app.common

/** The activity view base under the name the billing address picker and the survey QR screen extend. */
typealias BaseActivityView = app.base.ActivityViewBase
