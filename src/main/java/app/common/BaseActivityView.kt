package app.common

/** The activity view base under the name the billing address picker extends. */
typealias BaseActivityView = app.base.ActivityViewBase
