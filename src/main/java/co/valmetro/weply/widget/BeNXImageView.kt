/*
 * Image view whose constructors forward to AppCompatImageView with a default style attribute of 0,
 * so no theme style applies by default. setVectorImageResource adds loading by resource id.
 */
package co.valmetro.weply.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class BeNXImageView : AppCompatImageView {

    constructor(context: Context) : super(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Loads the resource through the image helper of the base view.
    @SuppressLint("RestrictedApi")
    fun setVectorImageResource(resId: Int) {
        b_4?.a(resId)
    }
}
