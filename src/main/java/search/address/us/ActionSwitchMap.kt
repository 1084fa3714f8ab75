package search.address.us

/**
 * The result list's listener of the US address search: a tapped prediction is looked up in detail
 * for [view]'s presenter (ClickDispatcher kind 9 reads it as the adapter's listener).
 */
class ActionSwitchMap(val view: SearchAddressView)
