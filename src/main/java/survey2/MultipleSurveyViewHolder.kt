/*
 * Holds a multiple-choice survey view and wires its listener to an answer listener that knows this
 * holder and the adapter. question is filled in by whoever binds the row.
 */
package survey2

import androidx.recyclerview.widget.RecyclerView
import app.billing.AnyItemAdapter
import co.valmetro.weply.entity.Question

class MultipleSurveyViewHolder(
    val adapter: AnyItemAdapter,
    val view: MultipleSurveyView,
) : RecyclerView.ViewHolder(view) {
    var question: Question? = null

    init {
        view.listener = MultipleSurveyAnswerListener(this, adapter)
    }
}
