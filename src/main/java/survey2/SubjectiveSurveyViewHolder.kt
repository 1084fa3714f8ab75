/*
 * Holds a free-text survey view and gives it an answer listener tied to this holder and the
 * adapter. question is set when the row is bound.
 */
package survey2

import androidx.recyclerview.widget.RecyclerView
import app.billing.AnyItemAdapter
import co.valmetro.weply.entity.Question

class SubjectiveSurveyViewHolder(
    val adapter: AnyItemAdapter,
    val view: SubjectiveSurveyView,
) : RecyclerView.ViewHolder(view) {
    var question: Question? = null

    init {
        view.listener = SubjectiveSurveyAnswerListener(this, adapter)
    }
}
