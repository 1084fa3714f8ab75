package ui

/** The fragment view base under the name the rewards tab's fragment returns its view as. */
typealias _LinearLayoutCompatKoinTagCallback = app.base.FragmentBinder
