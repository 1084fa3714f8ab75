package shopdetailoption

import app.artist.ArtistShopCallback

/** The option picker's view, as its presenter names it. */
interface OptionViewContract : ArtistShopCallback
