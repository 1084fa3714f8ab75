package app.compat

/** Drawables from resources (ViewFinder.getDrawable), under the name the artist shop item uses. */
typealias CompatUtils = views.ViewFinder
