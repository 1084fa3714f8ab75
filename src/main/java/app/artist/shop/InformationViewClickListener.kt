package app.artist.shop

import android.view.View

/**
 * Type 0 requires a listener; any other type forwards only when a listener is set.
 */
class InformationViewClickListener(listener: View.OnClickListener?, type: Int) : View.OnClickListener {
    private val type: Int
    private val onClickListener: View.OnClickListener?

    init {
        this.type = type
        this.onClickListener = listener
    }

    override fun onClick(view: View?) {
        if (this.type != 0) {
            this.onClickListener?.onClick(view)
            return
        }
        // Type 0 throws NullPointerException when no listener was given. Other types ignore the
        // click instead.
        val listener = this.onClickListener!!
        listener.onClick(view)
    }
}
