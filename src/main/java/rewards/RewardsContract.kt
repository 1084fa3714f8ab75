package rewards

/** The type the sub-rewards screen's view is known by. */
interface RewardsContract
