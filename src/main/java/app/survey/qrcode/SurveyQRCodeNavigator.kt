package app.survey.qrcode

import app.artist.ArtistShopSessionBase

/** The survey QR code screen's domain: its calls go through the gateway, none of its own. */
class SurveyQRCodeNavigator : ArtistShopSessionBase()
