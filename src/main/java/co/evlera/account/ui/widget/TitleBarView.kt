/*
 * A title bar with a title, a logo, and back and close buttons. Each constructor inflates the
 * layout and wires both button clicks to the listener, so the listener can be assigned at any
 * later time. set configures the title and all visibilities in one call.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.evlera.account.databinding.WaViewTitleBarBinding
import co.evlera.account.extension.setOnClick

class TitleBarView : ConstraintLayout {

    interface OnTitleBarViewListener {
        fun onBackClick()
        fun onCloseClick()
    }

    private val viewBinding: WaViewTitleBarBinding

    /**
     * While null, clicks on back and close do nothing.
     */
    var listener: OnTitleBarViewListener? = null

    constructor(context: Context) : super(context) {
        viewBinding = WaViewTitleBarBinding.inflate(LayoutInflater.from(context), this)
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = WaViewTitleBarBinding.inflate(LayoutInflater.from(context), this)
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewBinding = WaViewTitleBarBinding.inflate(LayoutInflater.from(context), this)
        initLayout()
    }

    private fun initLayout() {
        viewBinding.backImageView.setOnClick {
            listener?.onBackClick()
        }

        viewBinding.closeImageView.setOnClick {
            listener?.onCloseClick()
        }
    }

    /**
     * Each call resets all four visibilities from its arguments, so omitted flags hide their
     * parts; set(titleRes = someId) shows only the title.
     */
    fun set(
        titleRes: Int? = null,
        showBackButton: Boolean = false,
        showCloseButton: Boolean = false,
        showLogo: Boolean = false
    ) {
        // A null titleRes keeps the previous text but hides it on the next line.
        titleRes?.let {
            viewBinding.titleTextView.text = context.getText(it)
        }

        viewBinding.titleTextView.visibility = titleRes?.let { View.VISIBLE } ?: run { View.INVISIBLE }
        // Back uses GONE, which drops it from the constraint layout, while the other parts use
        // INVISIBLE and keep their space.
        viewBinding.backImageView.visibility = if (showBackButton) View.VISIBLE else View.GONE
        viewBinding.closeImageView.visibility = if (showCloseButton) View.VISIBLE else View.INVISIBLE
        viewBinding.logoImageView.visibility = if (showLogo) View.VISIBLE else View.INVISIBLE
    }

}
