package app.main.nav

/** What MenuBarView reports its tab taps to; the main screen's is app.main.ViewModelHolder. */
interface MenuBarListener
