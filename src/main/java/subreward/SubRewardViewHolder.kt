package subreward

/** The sub-rewards list's row under the name its click reads it by. */
typealias SubRewardViewHolder = app.galsarix.NXSubRewardViewHolder
