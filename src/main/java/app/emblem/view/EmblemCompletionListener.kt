/*
 * Puts the play button and preview image back over the video when playback finishes, undoing what
 * the play click hid.
 */
package app.emblem.view

import android.media.MediaPlayer
import android.view.View

class EmblemCompletionListener(private val emblemView: EmblemView) :
    MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer?) {
        with(emblemView.binding) {
            playImageView.visibility = View.VISIBLE
            emblemImageView.visibility = View.VISIBLE
        }
    }
}
