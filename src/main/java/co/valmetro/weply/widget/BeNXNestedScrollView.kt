package co.valmetro.weply.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager
import base.app.common.util.ScreenInfo
import co.valmetro.weply.R

class BeNXNestedScrollView : androidx.core.widget.NestedScrollView {

    /**
     * A value of 0 or less means no cap is applied in onMeasure.
     */
    private var maxHeight : Int = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        if (context != null && attrs != null){
            val ta = context.obtainStyledAttributes(attrs, R.styleable.app)

            // This is -1 when the attribute is absent, which leaves the height uncapped.
            maxHeight = ta.getDimensionPixelSize(15, -1)
            // Maximum height as a percentage of the screen height
            val maxHeightPercent = ta.getInt(16, -1)
            // A positive percentage replaces the pixel value. For example, a 2000 px screen at 40
            // gives 800 px.
            if (maxHeightPercent > 0) {
                // The screen height is cached on ScreenInfo and shared, so only the first view to
                // need it computes it.
                if (ScreenInfo.screenHeight <= 0) {
                    ScreenInfo.screenHeight = try {
                        context.resources.displayMetrics.heightPixels
                    } catch (e: Exception) {
                        // If the resources lookup throws, the height is read from the default
                        // display instead.
                        val displayMetrics = DisplayMetrics()
                        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        windowManager.defaultDisplay.getMetrics(displayMetrics)
                        displayMetrics.heightPixels
                    }
                }
                maxHeight = ScreenInfo.screenHeight * maxHeightPercent / 100
            }

            ta.recycle()
        }
    }

    /**
     * Construct a new BeNXNestedScrollView without XML attributes.
     *
     * @param context the context of the view
     */
    constructor(context: Context) : super(context, null, 0)

    /**
     * Creation from inflation from xml.
     *
     * @param context the context of the view
     * @param attrs   the attributes of the XML tag that is inflating the view
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initAttributes(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST keeps short content wrapped while capping tall content. The parent's own height
        // spec is ignored while a cap is set.
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight > 0)
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            else
                heightMeasureSpec
        )
    }
}
