package nxrewards

/** The type the NX rewards tab's presenter is known by. */
interface RewardsFragmentCallback
