package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat as SwitchView

class TouchEnabledSwitchView(context: Context, attrs: AttributeSet?) : SwitchView(context, attrs) {
    /**
     * Checked on every touch event, so it can be changed at any time.
     */
    var touchEnabled = true

    // With touch disabled, events are consumed so the switch does not toggle
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (touchEnabled) super.onTouchEvent(event) else true
    }
}
