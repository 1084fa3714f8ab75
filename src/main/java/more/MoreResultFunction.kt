/*
 * Serves as one function object that can plug into Kotlin, RxJava and LiveData: `apply`, `accept`
 * and `onChanged` all route to `invoke`, which branches on `mode`. Mode 0 handles a nullable
 * deep-link parser. Mode 1 applies a new currency and saves the shop settings. Modes 2, 5 and 6
 * turn a Boolean result into a `SingleSource` through `handleResult`. Every other mode treats its
 * input as an error for the presenter. In mode 6, a true result saves the shop settings and then
 * chains a new mode-5 instance, so a logged-in user's configuration is also updated after the
 * save.
 */
package more

import co.valmetro.weply.screen.more.MoreFragmentPresenter
import app.config.AppConfig
import currency.CurrencyType
import app.download.DeepLinkParser
import io.reactivex.Single
import io.reactivex.SingleSource
import app.main.Function1Wrapper
import co.valmetro.weply.base.BaseDefaultSettingFragmentPresenter
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.functions.Function

class MoreResultFunction(private val presenter: MoreFragmentPresenter, private val mode: Int) : Function1<Any?, Any>,
    io.reactivex.functions.Function<Any?, Any>, io.reactivex.functions.Consumer<Throwable>, androidx.lifecycle.Observer<Any?> {
    override fun apply(input: Any) = invoke(input)
    /**
     * Overload resolution picks the `invoke(Throwable)` form here, so errors go straight to
     * `handleException` whatever the mode is.
     */
    override fun accept(e: Throwable) { invoke(e) }
    override fun onChanged(value: Any?) { invoke(value) }

    /**
     * Mode 2 passes the Boolean through unchanged for logged-out users. Mode 5 yields `Unit` for
     * them. Both update the user configuration when logged in. Any other mode saves the shop only
     * when `result` is true.
     */
    fun handleResult(result: Boolean): SingleSource<*> {
        return when (mode) {

            2 -> if (!presenter.isLoggedIn) {
                Single.just(result)
            } else {
                (presenter.domainInterface as MoreDomainInterface).updateUserConfiguration(
                    AppConfig.currencyType,
                    AppConfig.language,
                    AppConfig.artist,
                    AppConfig.artistShop
                )
            }

            5 -> if (presenter.isLoggedIn) {
                (presenter.domainInterface as MoreDomainInterface).updateUserConfiguration(
                    AppConfig.currencyType,
                    AppConfig.language,
                    AppConfig.artist,
                    AppConfig.artistShop
                )
            } else {
                Single.just(Unit)
            }

            else -> {
                if (result) {
                    val update = (presenter.domainInterface as MoreDomainInterface).saveArtistShop(
                        AppConfig.currencyType,
                        AppConfig.language,
                        AppConfig.artist,
                        AppConfig.artistShop
                    )
                    // The save's result is flat-mapped into a mode-5 instance, so the
                    // configuration update runs only after the save succeeds and only for
                    // logged-in users.
                    SingleFlatMap(update, Function1Wrapper(26, MoreResultFunction(
                        presenter,
                        5
                    )) as Function<Any?, SingleSource<Any?>>)
                } else {
                    Single.just(Unit)
                }
            }
        }
    }

    override fun invoke(input: Any?): Any {
        return when (mode) {

            // A null parser is allowed and skipped; when present, `getView()` is called for its
            // effect and its return value is dropped.
            0 -> {
                val parser = input as DeepLinkParser?
                if (parser != null) {
                    parser.getView()
                }
                Unit
            }

            // The presenter's defaults are updated with the new currency before the save reads
            // `AppConfig`; the returned value is the save's result.
            1 -> {
                val currency = input as CurrencyType
                BaseDefaultSettingFragmentPresenter.update(presenter, currency, null, null)
                (presenter.domainInterface as MoreDomainInterface).saveArtistShop(
                    AppConfig.currencyType,
                    AppConfig.language,
                    AppConfig.artist,
                    AppConfig.artistShop
                )
            }

            // Mode 6 falls into the last branch of `handleResult`.
            2, 5, 6 -> handleResult(input as Boolean)

            else -> {
                // Any mode not listed above expects a Throwable; any other input fails the cast
                // with `ClassCastException`.
                invoke(input as Throwable)
                Unit
            }
        }
    }

    fun invoke(e: Throwable) {
        presenter.handleException(e)
    }
}
