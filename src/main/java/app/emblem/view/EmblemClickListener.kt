/*
 * Forwards clicks from an emblem view's controls to that view's listener, choosing the behavior by
 * the action code fixed at construction. Play also hides the play button and preview image and
 * starts the video before notifying; any code other than close or play counts as download.
 */
package app.emblem.view

import android.view.View

class EmblemClickListener(
    val emblemView: EmblemView,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            ACTION_CLOSE -> {
                emblemView.listener?.onCloseClick()
            }
            ACTION_PLAY -> {
                with(emblemView.binding) {
                    playImageView.visibility = View.GONE
                    emblemImageView.visibility = View.GONE
                    emblemVideoView.start()
                }
                emblemView.listener?.onPlayClick()
            }
            else -> {
                emblemView.listener?.onDownloadClick()
            }
        }
    }

    companion object {
        const val ACTION_CLOSE = 0
        const val ACTION_PLAY = 1
        const val ACTION_DOWNLOAD = 2
    }
}
