/*
 * Routes a presenter event by mode: 0 finishes the activity, 2 releases the lock, and any other
 * mode passes the argument, which must be a non-null Throwable, to handleException.
 */
package shop.artist.select

import co.valmetro.weply.screen.shop.selectartist.SelectArtistPresenter

class ArtistPresenterCallback(
    private val presenter: SelectArtistPresenter,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                presenter.finishActivity()
            }

            1 -> {
                this.invoke(arg as Throwable)
            }

            2 -> {
                presenter.releaseLock()
            }

            else -> {
                this.invoke(arg as Throwable)
            }
        }
    }

    fun invoke(e: Throwable?) {
        presenter.handleException(e!!)
    }
}
