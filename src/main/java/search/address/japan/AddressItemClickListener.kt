package search.address.japan

/**
 * The result list's listener of the Japan ZIP search: a tapped row is returned as the picked
 * address by [view]'s presenter (ClickDispatcher kind 7 reads it as the adapter's listener).
 */
class AddressItemClickListener(val view: AddressSearchScreen)
