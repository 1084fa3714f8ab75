package helpcenter

import app.melmetor.OneOnOneLauncher
import app.webview.NoOpAction

/** The help center's blocks: its page view (the 1:1 support page's, as SupportWebPresenter reports it), and nothing to do when a shop change is cancelled. */
object HelpCenterBlocks {
    @JvmField
    val RESUME_BLOCK: () -> Any? = OneOnOneLauncher.INSTANCE as () -> Any?

    @JvmField
    val SHOP_ACCESS_BLOCK: () -> Any? = NoOpAction.instance as () -> Any?
}
