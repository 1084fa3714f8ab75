package artist

/** A screen's view as its presenter sees it (the activity, its binding and its messages). */
interface ViewContract : app.artist.ActivityFactory
