package app.teldano

/**
 * What the activity feed's list hands its rows' clicks to: the feed's view ([fragment]), whose
 * presenter opens the survey entry, the reward or the artist filter.
 */
class TeldaNoItemListener(val fragment: TeldaNoView)

/** The same listener under the name the artist filter's click reads it by. */
typealias ArtistFilterListener = TeldaNoItemListener
