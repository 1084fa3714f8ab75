/*
 * Handles clicks on the terms screen, with one listener class serving four views that are told
 * apart by the mode fixed at construction. The back mode asks the presenter to go back. Each of
 * the three link modes runs only when the presenter is not locked. It fetches shop countries on
 * the default scheduler, and a CallbackObserver hands the success value or the error to a
 * TermsLinkAction. The action code chosen for each mode decides what that action does, and the
 * wrapper indexes come from TermsScreen. Each observer is subscribed first and then passed to the
 * presenter's addDisposable.
 */
package app.terms

import android.view.View
import app.async.jobs.ShippingSingles
import app.currency.setting.FunctionWrapper
import app.dialog.StringFormatter
import co.valmetro.weply.screen.more.terms.TermsNPolicyPresenter
import observers.CallbackObserver
import schedulers.AppSchedulers

class TermsClickListener(val owner: TermsScreen, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A mode outside the four codes matches no branch, and the click does nothing.
        when (mode) {
            Mode.CLICK_BACK -> {
                (owner.getPresenter() as TermsNPolicyPresenter).onBackPressed()
            }

            Mode.CLICK_TERMS -> {
                (owner.getPresenter() as TermsNPolicyPresenter).run {
                    // A click while the presenter is locked is dropped and not queued.
                    if (!isLocked()) {
                        val single = ShippingSingles.fetchShopCountries()
                        val scheduled = StringFormatter.applySchedulers(single, single, AppSchedulers.defaultScheduler(), 0)
                        // The success action casts the emitted value to String and appends a page
                        // path to it, so the single must emit a base URL string. The failure
                        // action sends the Throwable to handleError.
                        val observer = CallbackObserver(
                            0,
                            FunctionWrapper(
                                TermsScreen.TERMS_SUCCESS_FUNCTION_WRAPPER_INDEX,
                                TermsLinkAction(this, TERMS_LINK_CLICK_ACTION),
                            ),
                            FunctionWrapper(
                                TermsScreen.TERMS_FAIL_FUNCTION_WRAPPER_INDEX,
                                TermsLinkAction(this, TERMS_LINK_ERROR_ACTION),
                            ),
                        )
                        scheduled.subscribe(observer)
                        addDisposable(observer)
                    }
                }
            }

            Mode.CLICK_PRIVACY -> {
                (owner.getPresenter() as TermsNPolicyPresenter).run {
                    if (!isLocked()) {
                        // This follows the same flow as the terms branch and differs only in the
                        // privacy action codes and wrapper indexes.
                        val single = ShippingSingles.fetchShopCountries()
                        val scheduled = StringFormatter.applySchedulers(single, single, AppSchedulers.defaultScheduler(), 0)
                        val observer = CallbackObserver(
                            0,
                            FunctionWrapper(
                                TermsScreen.PRIVACY_SUCCESS_FUNCTION_WRAPPER_INDEX,
                                TermsLinkAction(this, PRIVACY_LINK_CLICK_ACTION),
                            ),
                            FunctionWrapper(
                                TermsScreen.PRIVACY_FAIL_FUNCTION_WRAPPER_INDEX,
                                TermsLinkAction(this, PRIVACY_LINK_ERROR_ACTION),
                            ),
                        )
                        scheduled.subscribe(observer)
                        addDisposable(observer)
                    }
                }
            }

            Mode.CLICK_OPEN_SOURCE_LICENSES_LINK -> {
                (owner.getPresenter() as TermsNPolicyPresenter).run {
                    if (!isLocked()) {
                        // This branch still waits for the fetch, although its success action
                        // ignores the emitted value and opens a bundled asset, so a failed fetch
                        // blocks the licenses page too.
                        val single = ShippingSingles.fetchShopCountries()
                        val scheduled = StringFormatter.applySchedulers(single, single, AppSchedulers.defaultScheduler(), 0)
                        val observer = CallbackObserver(
                            0,
                            FunctionWrapper(
                                TermsScreen.OPEN_SOURCE_LICENSES_LINK_CLICK_ACTION_INDEX,
                                TermsLinkAction(this, OPEN_SOURCE_LICENSES_LINK_CLICK_ACTION),
                            ),
                            FunctionWrapper(
                                TermsScreen.OPEN_SOURCE_LICENSES_LINK_ERROR_ACTION_INDEX,
                                TermsLinkAction(this, OPEN_SOURCE_LICENSES_LINK_ERROR_ACTION),
                            ),
                        )
                        scheduled.subscribe(observer)
                        addDisposable(observer)
                    }
                }
            }
        }
    }

    /**
     * These are the mode codes TermsScreen gives each listener when it attaches it to a view.
     */
    object Mode {
        const val CLICK_BACK = 0
        const val CLICK_TERMS = 1
        const val CLICK_PRIVACY = 2
        const val CLICK_OPEN_SOURCE_LICENSES_LINK = 3
    }

    /**
     * These action codes go to TermsLinkAction, which switches on its own constants of the same
     * names, so both sets must keep equal values.
     */
    companion object {
        const val TERMS_LINK_CLICK_ACTION = 4
        const val TERMS_LINK_ERROR_ACTION = 5
        const val PRIVACY_LINK_CLICK_ACTION = 2
        const val PRIVACY_LINK_ERROR_ACTION = 3
        const val OPEN_SOURCE_LICENSES_LINK_CLICK_ACTION = 0
        const val OPEN_SOURCE_LICENSES_LINK_ERROR_ACTION = 1
    }
}
