package app.ui.list

/** The smooth scroller a list scrolls to one position with, under the list adapters' name. */
typealias ItemScroller = scroll.ListScroller
