/*
 * Adds sticky section headers to a RecyclerView. It attaches a header decoration plus layout and
 * touch listeners once, and re-registers a data observer on every adapter swap. An adapter that
 * implements StickyHeaderAdapter also becomes the decoration's callback.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import app.ui.list.StickyHeaderObserver
import ui.spinner.HeaderLayoutListener
import ui.spinner.StickyHeaderAdapter
import ui.spinner.StickyHeaderDecoration
import ui.spinner.StickyHeaderTouchListener

class StickyHeaderRecyclerView : RecyclerView {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val adapterObserver = StickyHeaderObserver(this, 1)
    val headerDecoration = StickyHeaderDecoration()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.recyclerViewStyle) {
        addItemDecoration(headerDecoration)

        addOnLayoutChangeListener(HeaderLayoutListener(this))
        addOnItemTouchListener(StickyHeaderTouchListener(this))
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        try {
            // Adapter observer lists throw when asked to remove an observer they do not hold.
            // Removing it first also avoids a duplicate-registration throw when the same adapter
            // is set again.
            getAdapter()?.unregisterAdapterDataObserver(adapterObserver)
        } catch (e: Exception) {
            // the observer may not be registered with the current adapter
        }
        super.setAdapter(adapter)
        getAdapter()?.registerAdapterDataObserver(adapterObserver)
        if (adapter is StickyHeaderAdapter) {
            headerDecoration.callback = adapter
        }
    }
}
