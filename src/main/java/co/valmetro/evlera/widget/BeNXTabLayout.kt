/*
 * A tab layout that reads minimum tab width, maximum tab width and tab padding from styled
 * attributes at inflation into properties only this module can set, and that can drop all its tabs
 * and scroll back to the start.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import ui.spinner.Styleable
import com.google.android.material.tabs.TabLayout as BaseTabLayout

class BeNXTabLayout: BaseTabLayout {

    var tabMinWidth = 0
        internal set
    var tabMaxWidth = 0
        internal set
    var tabPadding = 0
        internal set

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, Styleable.attrs)
            // getLayoutDimension returns the value in pixels, or 0 when the attribute is absent.
            tabMinWidth = styledAttributes.getLayoutDimension(6, 0)
            tabMaxWidth = styledAttributes.getLayoutDimension(14, 0)
            tabPadding = styledAttributes.getLayoutDimension(0, 0)
            styledAttributes.recycle()
        }
    }

    /** Back to the first tab's place before the tabs are built again for new content. */
    fun reset() {
        removeAllTabs()
        // Clearing the tabs does not reset the scroll offset, so the strip is moved back to its
        // start here.
        scrollTo(0, 0)
    }

}
