package app.searchaddress

/**
 * The result list's listener of the Korea address search: a tapped row is turned into the picked
 * address for [view]'s presenter (ClickDispatcher kind 8 reads it as the adapter's listener).
 */
class AnimBuilder(val view: SearchAddressActivity2)
