package nxrewards

/** The NX rewards tab's classes under the names its presenter and paging use. */
typealias RewardsRepository = app.rewards.ShippingAddressActivityHost
typealias RewardsFragmentView = app.rewards.RewardsViewHolder
typealias NXRewardsFragment = app.rewards.RewardsViewHolder
typealias NXRewardsCallback = app.rewards.RewardsPresenterCallback
typealias NXRewardsConsumer = app.my.MyFragmentCallback
typealias NXViewModelInitializer = app.my.mynx.NXViewModelProvider
