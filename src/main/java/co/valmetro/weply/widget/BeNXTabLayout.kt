/*
 * Extends c_2 with a helper that rebuilds its tabs from a list. setTabList calls g(), then for
 * each tab calls a(tab) and sets Typeface.DEFAULT on every TextView under tab.h. When tabMode is
 * 0, it also sets margins on the matching child of the first child view group.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import d.f.a.d.o.c_2

class BeNXTabLayout : c_2 {
    /**
     * Lazy, so the first child is read only on first use, after construction. It is expected to
     * hold one child per tab, in the same order as the list.
     */
    private val tabViewGroup: ViewGroup by lazy { getChildAt(0) as ViewGroup }

    val tabEdgeSpacing: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
    val tabSpacing: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, d.f.a.d.b_2.tabStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setTabList(tabList: List<c_2.f_2>) {
        g()
        val tabCount = tabList.size
        tabList.forEachIndexed { index, tab ->
            a(tab)
            applyTypeface(tab.h, Typeface.DEFAULT)

            // Scrollable mode: wider margins on the outer edges
            if (tabMode == 0) {
                val tabView = tabViewGroup.getChildAt(index)
                val lp = tabView.layoutParams as ViewGroup.MarginLayoutParams
                // With three tabs the margins are (20,0,8,0), (8,0,8,0) and (8,0,20,0) in dp. A
                // single tab matches index 0 first, so it gets 20dp left and 8dp right.
                when (index) {
                    0 -> lp.setMargins(tabEdgeSpacing, 0, tabSpacing, 0)
                    tabCount - 1 -> lp.setMargins(tabSpacing, 0, tabEdgeSpacing, 0)
                    else -> lp.setMargins(tabSpacing, 0, tabSpacing, 0)
                }
            }
        }
    }

    /**
     * Walks the view tree depth-first, setting the typeface on each TextView and skipping views
     * that are neither a TextView nor a group.
     */
    fun applyTypeface(view: ViewGroup, typeface: Typeface) {
        (0 until view.childCount).forEach {
            val child = view.getChildAt(it)
            when (child) {
                is TextView -> {
                    child.typeface = typeface
                    child.invalidate()
                }
                is ViewGroup -> applyTypeface(child, typeface)
            }
        }
    }
}
