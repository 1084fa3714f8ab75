package app.listener

/** The shared click listener (target, kind) under the name the register screen builds it by. */
typealias BindingClickListener = app.dialog.ClickDispatcher2
