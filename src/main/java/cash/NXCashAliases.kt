package cash

/** The cash history's domain and view model under the names its presenter uses. */
typealias NXCashDomainInterface = app.cash.NXCashFragmentDomain
typealias NXCashViewModelProvider = app.my.mynx.NXViewModelProvider
