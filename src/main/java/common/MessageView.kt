package common

/** The activity view base under the name some views extend. */
typealias MessageView = app.base.ActivityViewBase
