package app.shipping.sender

import app.artist.ArtistShopSessionBase

/** The sender list's domain: its call goes through the gateway, none of its own. */
class SyvaZaDomain : ArtistShopSessionBase()

typealias SyvaZaListRepository = SyvaZaDomain

/** What the sender list's presenter is to its activity. */
typealias SyvaZaListView = app.base.ActivityPresenter
