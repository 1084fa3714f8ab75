package surveyentry

/** The survey entry screen's view, as its confirm click names it. */
typealias SurveyEntryView = app.survey.SurveyEntryActivity2
