package app.async.functions

/** A completion action (what runs when a Single ends, doFinally). */
typealias TaskAction = io.reactivex.functions.Action
