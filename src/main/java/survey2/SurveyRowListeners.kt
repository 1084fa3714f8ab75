package survey2

import app.billing.AnyItemAdapter

/** A single-choice row's listener: its AnswerCheckListener reads the holder's question and the adapter's listener from it. */
interface SingleSurveyListener

/** A multiple-choice row's listener: its CheckedChangeDispatcher reads the holder's ([item]) question and the adapter's listener from it. */
interface MultipleSurveyListener

/** A subjective row's listener: the row's text watcher hands it the typed text. */
interface SubjectiveSurveyListener {
    fun onTextChanged(text: String?)
}

class SingleSurveyAnswerListener(val holder: SingleSurveyViewHolder, val adapter: AnyItemAdapter) : SingleSurveyListener

class MultipleSurveyAnswerListener(val item: MultipleSurveyViewHolder, val adapter: AnyItemAdapter) : MultipleSurveyListener

class SubjectiveSurveyAnswerListener(val holder: SubjectiveSurveyViewHolder, val adapter: AnyItemAdapter) : SubjectiveSurveyListener {
    /** The typed text is the shown question's comment, sent with the answers. */
    override fun onTextChanged(text: String?) {
        holder.question?.userComment = text
    }
}
