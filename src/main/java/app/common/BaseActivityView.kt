package app.common

/** The activity view base under the name the survey QR screen extends. */
typealias BaseActivityView = app.base.ActivityViewBase
