package nxsubrewards

/** The type the sub-rewards screen's presenter is known by. */
interface RewardsPresenterContract
