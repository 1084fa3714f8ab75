package app.view

/** The activity view base under the name the register screens extend. */
typealias BaseActivityView = app.base.ActivityViewBase
