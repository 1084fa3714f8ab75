package co.valmetro.weply

/** The app's build constants; VERSION_NAME is the version name the manifest gives. */
object BuildConfig {
    @JvmField
    val VERSION_NAME: String = "1.0"
}
