package app.rewards

/** The NX rewards tab's view and presenter types under the names its fragment is typed with. */
typealias AnimBuilder = nxrewards.RewardsView
typealias RewardsPresenterContract = co.valmetro.weply.screen.my.mynx.rewards.NXRewardsFragmentPresenter
