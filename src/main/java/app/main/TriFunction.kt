package app.main

/** A step that combines three results. */
typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
