package qrcodemodule

/** What the survey QR code screen's presenter is to its activity. */
interface SurveyEntryQRCodeContract : app.base.ActivityPresenter
