package app.emblem.view

/** What the buttons of an emblem (a reward's image or video, shown in a dialog) ask for. */
interface EmblemActionListener {
    fun onCloseClick()
    fun onPlayClick()
    fun onDownloadClick()
}
