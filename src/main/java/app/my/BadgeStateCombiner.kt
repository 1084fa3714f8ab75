package app.my

/** Builds the signed-in My tab's rows from the user's information and orders in progress. */
typealias BadgeStateCombiner = MyFragmentListBuilder
