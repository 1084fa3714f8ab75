/*
 * Holds a button-bar binding whose root is a `LinearLayout`. Clicks on that root go to a
 * `ClickDispatcher` in mode 1, which gets this holder and the adapter.
 */
package holders

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import items.RadioItem
import app.dialog.ClickDispatcher
import viewbinding.ButtonBarBinding

class DataBindingHolder(presenter: MixedItemAdapter, val dataBinding: ButtonBarBinding) : RecyclerView.ViewHolder(dataBinding.rootView as LinearLayout) {
    /**
     * Starts null; nothing in this class assigns it, so readers must allow for null.
     */
    var listener: RadioItem? = null

    init {
        with(dataBinding.rootView) {
            setOnClickListener(
                ClickDispatcher(
                    1,
                    this@DataBindingHolder,
                    presenter as Any
                )
            )
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
