package rewardlisteners

/** The emblem dialog's button handler under the name the sub-rewards screen builds it by. */
typealias EmblemActionListener = app.callback.CallbackAdapter
