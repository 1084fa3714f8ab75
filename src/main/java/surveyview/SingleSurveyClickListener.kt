package surveyview

/** A single-choice NX survey row's listener, as its check listener names it. */
typealias SingleSurveyClickListener = survey2.SingleSurveyAnswerListener
