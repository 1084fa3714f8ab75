package app.artist

/** The activity view base under the name its subclasses use. */
typealias ActivityDialogHelper = app.base.ActivityViewBase
