package app.artist

/** The fragment view base under the name its subclasses use. */
typealias FragmentDialogHelper = app.base.FragmentBinder

/** The same base under the name the option picker's fragment returns it by. */
typealias FragmentViewHelper = app.base.FragmentBinder
