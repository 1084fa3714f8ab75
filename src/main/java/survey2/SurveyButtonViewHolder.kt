/*
 * Holds the survey's button row. The button's taps go to a ClickDispatcher2 built with the adapter
 * and the constant 28.
 */
package survey2

import androidx.recyclerview.widget.RecyclerView
import app.billing.AnyItemAdapter
import app.dialog.ClickDispatcher2
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.evlera.widget.SolidButton

class SurveyButtonViewHolder(adapter: AnyItemAdapter, button: SolidButton) : RecyclerView.ViewHolder(button) {
    /**
     * The constructor's SolidButton is kept under its BeNXTextView type. This compiles only
     * because SolidButton is a BeNXTextView.
     */
    val button: BeNXTextView = button

    init {
        button.setOnClickListener(ClickDispatcher2(adapter, 28))
    }

    companion object {
        const val viewType = 0
    }
}
