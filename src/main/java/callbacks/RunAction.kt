package callbacks

/** An Rx completion action under the name the order detail's callbacks use. */
typealias RunAction = io.reactivex.functions.Action
