package surveymodule

import app.artist.ArtistShopSessionBase

/** The survey screen's domain: its calls go through the gateway. */
class SurveyDomainInterface : ArtistShopSessionBase()

typealias SurveyDomainContract = SurveyDomainInterface
