package app.teldano.view

/** The artist filter's click holder under the name the section's filter click reads it by. */
typealias ArtistFilterClickHandler = activities.ActivityItemWrapper
