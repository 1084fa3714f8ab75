package app.compat

/** Colors from resources, under the name the text views use. */
typealias ColorCompat = androidx.core.content.ContextCompat
