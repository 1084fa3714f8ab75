package app.artist

/** The fragment view base under the name its subclasses use. */
typealias FragmentDialogHelper = app.base.FragmentBinder
