package subrewards

/** The sub-rewards screen's classes under the names the row click reads them by. */
typealias SubRewardSelectListener = rewards.AppPackage
typealias NXSubRewardsScreen = rewards.RewardsActivity
