package app.my.mynx

import app.emblem.view.EmblemActionListener

/** The buttons of the reward result dialog of the NX screen: any of them closes it. */
class DialogDismissListener(val screen: MyNXTabScreen) : EmblemActionListener {
    override fun onCloseClick() {
        screen.dialog5?.dismiss()
    }

    override fun onPlayClick() {}

    override fun onDownloadClick() {
        screen.dialog5?.dismiss()
    }
}
