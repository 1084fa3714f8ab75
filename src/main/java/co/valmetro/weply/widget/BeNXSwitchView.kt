/*
 * Lets touch be turned off through touchEnabled without disabling the SwitchCompat, which can
 * still be checked from code.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat

class BeNXSwitchView : SwitchCompat {
    var touchEnabled: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.switchStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Returning true while touch is off consumes each event, so the switch does not toggle and
     * parents do not receive it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = if (touchEnabled) super.onTouchEvent(event) else true
}
