package app.survey.qrcode

/** The survey QR code screen's view, as its presenter names it. */
interface SurveyEntryView

typealias SurveyEntryQRCodeView = SurveyEntryView
