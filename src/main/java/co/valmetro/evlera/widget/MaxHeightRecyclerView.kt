/*
 * Caps a RecyclerView's height, read from XML either as a fixed dimension or as a percentage of
 * the screen height, and a positive percentage takes precedence over the dimension.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.spinner.Styleable
import app.util.DisplayUtils

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var maxHeight = 0

    init {
        if (context != null && attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleable.attributes)
            // Defaults to -1, which, like 0, leaves the height uncapped in onMeasure.
            maxHeight = a.getDimensionPixelSize(15, -1)
            val maxHeightPercent = a.getInt(16, -1)
            if (maxHeightPercent > 0) {
                val metrics: DisplayMetrics = DisplayUtils.displayMetrics
                if (metrics.heightPixels <= 0) {
                    DisplayUtils.updateDisplayMetrics(context)
                }
                // Integer arithmetic truncates: 2000 px at 40 percent gives 800, and 1999 px at 15
                // gives 299.
                maxHeight = metrics.heightPixels * maxHeightPercent / 100
            }
            a.recycle()
        }
    }

    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val maxHeight = this.maxHeight
        // The parent's height spec is replaced by AT_MOST maxHeight, so the list sizes to its
        // content but never grows past the cap.
        super.onMeasure(widthSpec, if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec)
    }
}
