package app.artist

import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.base.BaseExceptionPresenter
import logging.Logger2

/**
 * The error sides of the artist-shop change when only the given block follows success: the
 * failure is logged and dropped, as the screen stays as it was.
 */
object ErrorHandlers {
    @JvmField
    val fragmentHandler: (Throwable) -> Unit = { Logger2.e(it) }

    @JvmField
    val presenterHandler: (Throwable) -> Unit = { Logger2.e(it) }
}
