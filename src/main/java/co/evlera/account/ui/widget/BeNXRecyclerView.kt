/*
 * Caps how tall the list can grow. The cap is read once from layout attributes or set later in
 * code, and every measure pass turns it into an AT_MOST height spec that replaces the parent's. A
 * cap of zero or less leaves measuring to the parent's spec.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import co.evlera.account.R
import co.evlera.account.util.Tools

class BeNXRecyclerView : RecyclerView {

    /**
     * Cap in pixels. Values of zero or below mean no cap, and the attribute default of -1 falls in
     * that range.
     */
    private var maxHeight: Int = 0


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context) : super(context, null)


    private fun applyStyledAttributes(context: Context?, attrs: AttributeSet?) {
        if (context == null || attrs == null) {
            return
        }
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EvleraAccount)
        maxHeight =
            typedArray.getDimensionPixelSize(R.styleable.EvleraAccount_maxHeight, -1)
        val percent: Int =
            typedArray.getInt(R.styleable.EvleraAccount_maxHeightPercent, -1)
        // A percentage of the screen height overrides the fixed maximum height
        if (percent > 0) {
            // Integer math truncates here: a 1999 px screen at 33 percent gives 1999 * 33 / 100 =
            // 659.
            maxHeight =
                Tools.getScreenHeight(context) * percent / 100
        }
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            ) else heightSpec
        )
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }


}
