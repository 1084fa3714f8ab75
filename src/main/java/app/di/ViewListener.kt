package app.di

/** What the cash history's footer hands its "more" click to. */
interface ViewListener {
    fun onMoreClick()
}

/** What the cash history's header reports to; it reports nothing. */
interface ViewListener2
