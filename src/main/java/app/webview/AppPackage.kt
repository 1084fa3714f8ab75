package app.webview

/** The success side of reading the signed-in user again after a failed page action: nothing more to do. */
class AppPackage : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}

    companion object {
        @JvmField
        val INSTANCE = AppPackage()
    }
}
