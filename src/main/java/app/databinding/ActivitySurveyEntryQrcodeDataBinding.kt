package app.databinding

/** The binding of activity_survey_entry_qrcode_data (SurveyBinding2) under its layout's name. */
typealias ActivitySurveyEntryQrcodeDataBinding = SurveyBaseBinding
