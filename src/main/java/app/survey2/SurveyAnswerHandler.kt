package app.survey2

/** A multiple-choice NX survey row's listener, as its check dispatcher names it. */
typealias SurveyAnswerHandler = survey2.MultipleSurveyAnswerListener
