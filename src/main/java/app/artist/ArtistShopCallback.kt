package app.artist

/**
 * The type BaseFragment2.createView returns: the view side of a fragment screen.
 * app.base.FragmentBinder implements it.
 */
interface ArtistShopCallback
