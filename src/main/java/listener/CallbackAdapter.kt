package listener

/** The emblem dialog's button handler under the name the rewards tab builds it by. */
typealias CallbackAdapter = app.callback.CallbackAdapter
