package survey

/** The survey list's listener and screen, as a single-choice row's check listener names them. */
typealias SurveyQuestionListener = AppPackage
typealias SurveyViewDelegate = SurveyFragment
