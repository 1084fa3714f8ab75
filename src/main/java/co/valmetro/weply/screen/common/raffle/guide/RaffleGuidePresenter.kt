/*
 * Drives the raffle guide screen: handleLaunch takes a raffle id from a deep-link URI or a long
 * extra, then either finishes the page or shows progress and raises pendingResult. onStart, when
 * the activity is visible, and onResume, when a session is logged in, turn that flag into one
 * result fetch. Without a session, onResume launches sign-in; a successful sign-in raises the flag
 * again and a failed one finishes the page. load fetches the raffle condition separately.
 */
package co.valmetro.weply.screen.common.raffle.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.my.sign.SignActivity
import co.valmetro.weply.screen.my.sign.SignPresenter
import f2.Session
import io.reactivex.android.schedulers.AndroidSchedulers
import w2.RaffleGuideContract
import w2.RaffleGuideModel
import w2.RaffleGuideRepository
import w2.RaffleGuideView
import x7.AppUtils
import y1.BaseActivity
import t7.DeepLink

class RaffleGuidePresenter constructor(
        activity: BaseActivity,
        repository: RaffleGuideRepository
) : BaseExceptionPresenter<RaffleGuideView, RaffleGuideModel>(activity, repository), RaffleGuideContract {

    /**
     * Zero means no id; handleLaunch then finishes the page instead of raising pendingResult.
     */
    var raffleId: Long = 0

    @Synchronized
    fun fetchRaffleResult(isRefresh: Boolean) {
        if (isViewDetached()) return

        // The flag is read and cleared under the presenter's lock, so when onStart and onResume
        // both call in, only the first one starts a request.
        if (pendingResult) {
            pendingResult = false
            showLoading(true)
            model.fetchResult(raffleId).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ raffleResult ->
                        showLoading(false)
                        view.setRaffleResult(raffleResult)
                    }, { throwable ->
                        showLoading(false)
                        handleException(throwable)
                    })
                    .also(this::addDisposable)
        }
    }

    override fun onCancel() {
        dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // With no session nothing is fetched; pendingResult stays set until the sign-in outcome is
        // handled in onActivityResult.
        if (Session.isLoggedIn) {
            if (pendingResult) {
                fetchRaffleResult(true)
            }
        } else {
            val intent = SignActivity.SignIntentFactory.createIntent(context, SignPresenter.SignState.WELCOME)
            // 10000: sign-in request
            startActivityForResult(intent, 10000)
        }
    }

    override fun onStart() {
        super.onStart()

        if (isActivityVisible) {
            if (pendingResult) {
                fetchRaffleResult(true)
            }
        }
    }

    override fun load() {
        // Unlike the result fetch, this has no one-shot flag: each call while isBusy is false
        // starts a new condition request.
        if (isBusy) {
            return
        }

        model.fetchCondition(raffleId).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ raffleCondition ->
                    view.setRaffleCondition(raffleCondition)
                }, { throwable ->
                    handleException(throwable)
                })
                .also(this::addDisposable)
    }

    override fun handleLaunch(context: Context, intent: Intent?) {
        super.handleLaunch(context, intent)

        // Trace: a deepLink extra whose DeepLink has a non-blank type and a raffleId of "42" gives
        // 42. A blank type makes deepLink null and gives 0. A non-numeric raffleId throws in
        // toLong, and the empty catch leaves raffleId unchanged. With no deepLink extra, the
        // raffleId long extra is read, defaulting to 0. A null intent gives false.
        val hasRaffleId = intent?.let {
            if (it.hasExtra("deepLink")) {
                val uri: Uri? = it.getParcelableExtra("deepLink")

                uri?.let {
                    try {
                        val deepLink = DeepLink(Uri.parse(it.toString().trim()))
                                .takeIf { link -> !link.type.isNullOrBlank() }
                        this.raffleId = deepLink?.get("raffleId")?.toLong() ?: 0L
                    } catch (e: Exception) {
                    }
                }
            } else {
                raffleId = it.getLongExtra("raffleId", 0)
            }

            raffleId != 0L
        } ?: false

        if (!hasRaffleId) {
            finishPage()
            return
        }

        view.showProgress("")

        // Defers the fetch to onStart or onResume instead of running it during launch.
        pendingResult = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hides progress, including what handleLaunch showed, for every returning request code.
        hideProgress()

        when (requestCode) {
            // sign-in request
            10000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // This only sets the flag; the fetch runs from the next onStart or onResume
                    // that sees it.
                    pendingResult = true
                } else {
                    finishPage()
                }
            }
            // Only RESULT_OK is acted on: the caller gets RESULT_OK and the page closes, while
            // other results leave it open.
            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResultCode(Activity.RESULT_OK)
                    finishPage()
                }
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent?) {
    }

    fun openDeepLink(deepLink: String) {
        val uri = Uri.parse(deepLink)
        // weply and weverseshop links open directly. evlera links need that app installed,
        // otherwise its store page opens. Failures for any other scheme are ignored.
        when (uri.scheme) {
            "weply", "weverseshop" -> startActivitySafely(Intent(Intent.ACTION_VIEW, uri))
            "evlera" -> {
                if (AppUtils.isPackageInstalled(this.context, AppUtils.getEvleraPackageName())) {
                    try {
                        // Unlike weply and weverseshop links, this intent and the one in the else
                        // branch carry FLAG_ACTIVITY_NEW_TASK.
                        startActivitySafely(Intent(Intent.ACTION_VIEW, uri)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: Exception) {
                        // the installed app could not open the link, fall back to the store page
                        AppUtils.openStore(this.context, "co.valmetro.evlera", true)
                    }
                } else {
                    AppUtils.openStore(this.context, "co.valmetro.evlera", true)
                }
            }
            else -> {
                try {
                    startActivitySafely(Intent(Intent.ACTION_VIEW, uri)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                }
            }
        }
    }
}
