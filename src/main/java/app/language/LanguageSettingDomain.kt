package app.language

import app.artist.ArtistShopSessionBase

/** The language setting's domain: the settings kept on the device and, once signed in, on the server. */
class LanguageSettingDomain : ArtistShopSessionBase()
