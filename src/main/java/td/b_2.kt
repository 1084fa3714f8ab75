package td

/** The app's build constants (its BuildConfig); b is the version name the manifest gives. */
object b_2 {
    @JvmField
    val b: String = "1.0"
}
