/*
 * Holds a single-choice survey view and gives it an answer listener tied to this holder and the
 * adapter. question is set when the row is bound.
 */
package survey2

import androidx.recyclerview.widget.RecyclerView
import app.billing.AnyItemAdapter
import co.valmetro.weply.entity.Question

class SingleSurveyViewHolder(
    adapter: AnyItemAdapter,
    val view: SingleSurveyView,
) : RecyclerView.ViewHolder(view) {
    var question: Question? = null

    init {
        view.listener = SingleSurveyAnswerListener(this, adapter)
    }
}
