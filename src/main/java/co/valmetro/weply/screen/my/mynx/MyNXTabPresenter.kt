/*
 * Drives the NX tab screen: onReceiveIntent reads a tab type or deep link, sets up the pager, and
 * either starts the QR survey flow or sets exitRequested. onStart and onResume call loadNxTab
 * while exitRequested is set; loadNxTab clears it, locks, and subscribes to an API call whose
 * outcomes go to MyNXTabResultHandler. onActivityResult chains request codes: permission 10003
 * starts the scanner with 49374, a scan opens QR survey entry with 10000, which may lead to survey
 * entry with 10001 and the survey with 10002. Reward results from 10000 or 10002 set
 * rewardDialogState and may show a result dialog.
 */
package co.valmetro.weply.screen.my.mynx

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import api.ApiGateway
import app.artist.SafeRunner
import app.base.BaseActivity2
import app.config.AppConfig
import app.data.mapping.ResponseMapper2 as NxTabLoader
import app.databinding.TabPagerBinding
import app.download.DeepLinkParser
import app.log.Logger2
import app.my.MyFragmentCallback
import app.my.mynx.MyNXTabBlock
import app.my.mynx.MyNXTabContract
import app.my.mynx.MyNXTabRepository
import app.my.mynx.MyNXTabResultHandler
import app.my.mynx.MyNXTabScreen
import app.my.mynx.NXViewModel
import app.my.mynx.NxTabType
import app.permission.PermissionType
import app.rx.CallbackObserver
import app.rx.ScheduledSingle
import app.rx.SchedulerHolder
import app.scan.QrScanResult
import app.util.StringFormatter
import app.worker.ActivityArgs
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.RewardResult
import co.valmetro.weply.entity.parcel.RewardResultParcel
import co.valmetro.weply.screen.common.QRCodeActivity
import co.valmetro.weply.screen.my.mynx.survey.SurveyActivity
import co.valmetro.weply.screen.my.mynx.surveyentry.SurveyEntryActivity
import co.valmetro.weply.screen.my.mynx.surveyentryqrcode.SurveyEntryQRCodeActivity
import io.reactivex.internal.operators.single.SingleDoFinally

/**
 * Presenter for [MyNXTabActivity]. Handles tab selection based on deep links,
 * QR scan flows for survey entry, reward result dialogs, and the NX data load flow.
 */
class MyNXTabPresenter(activity: BaseActivity2, domainInterface: MyNXTabRepository) :
    BaseExceptionPresenter<MyNXTabScreen, MyNXTabRepository>(activity, domainInterface), MyNXTabContract {
    /** Tab to open on first load (Activities or Point History). */
    @JvmField
    var tabType: NxTabType = NxTabType.ACTIVITIES

    /** Deep link from the launching intent; handled and cleared in onReceiveIntent. */
    @JvmField
    var deepLink: DeepLinkParser? = null

    /** True = open scanned contents in-app via the survey entry screen; false = launch Intent.ACTION_VIEW. */
    @JvmField
    var openInApp = true

    /**
     * Built on the first read of value rather than at construction; onActivityResult reads it when
     * a reward result arrives.
     */
    @JvmField
    val viewModel = lazy { createViewModel(NXViewModel::class.java) }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Runs for every request code and result code, before any branch, so cancelled screens
        // reach it too.
        releaseLock()
        val activity = this.activity
        if (requestCode == 49374) {
            // Every branch acts only when resultCode is -1, which is Activity.RESULT_OK.
            if (resultCode == -1) {
                // A successful scan that returns no intent is treated the same as an invalid QR
                // code.
                if (intent == null) {
                    (activity.bindingView as MyNXTabScreen).showToast(0, getStringRes(R.string.t_qr_code_is_invalid))
                } else {
                    var scanResult: QrScanResult? = null
                    if (requestCode == 49374) {
                        if (resultCode == -1) {
                            val contents = intent.getStringExtra("SCAN_RESULT")
                            val formatString = intent.getStringExtra("SCAN_RESULT_FORMAT")
                            val rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES")
                            // Int.MIN_VALUE is the default for a missing orientation extra and
                            // becomes null, so an absent extra is distinguishable from any real
                            // value.
                            val intentOrientation = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Int.MIN_VALUE)
                            val orientation = if (intentOrientation == Int.MIN_VALUE) {
                                null
                            } else {
                                intentOrientation
                            }
                            val errorCorrectionLevel =
                                intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL")
                            val sourceImagePath = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH")
                            // The original intent is kept inside the result along with the decoded
                            // fields.
                            scanResult = QrScanResult(
                                contents,
                                formatString,
                                rawBytes,
                                orientation,
                                errorCorrectionLevel,
                                sourceImagePath,
                                intent
                            )
                        } else {
                            scanResult = QrScanResult(intent)
                        }
                    }
                    val qrCodeResult = scanResult
                    if (qrCodeResult != null) {
                        // Missing or blank contents, such as "   ", show the invalid-code toast
                        // instead of launching anything.
                        if (qrCodeResult.contents != null && !qrCodeResult.contents.isBlank()) {
                            if (openInApp) {
                                // Request code 10000 routes the QR entry screen's result back to
                                // the 10000 branch below.
                                startActivityForResult(
                                    SurveyEntryQRCodeActivity.launcher.newQrIntent(
                                        activity.hostContext,
                                        qrCodeResult.contents
                                    ),
                                    10000
                                )
                            } else {
                                // Scanned text is parsed as a URI and opened in a new task; if
                                // startActivity throws, for example because nothing handles the
                                // URI, the error is logged and the screen stays as it is.
                                try {
                                    startActivity(
                                        Intent(
                                            "android.intent.action.VIEW",
                                            Uri.parse(qrCodeResult.contents)
                                        )
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                } catch (e: Exception) {
                                    Logger2.logError()
                                }
                            }
                            // Reached after either launch path, but not for blank contents.
                            SafeRunner.tryBlock(MyNXTabBlock.QR_SCANNED)
                        } else {
                            (activity.bindingView as MyNXTabScreen).showToast(
                                0,
                                getStringRes(R.string.t_qr_code_is_invalid)
                            )
                        }
                    }
                }
            }
        } else if (requestCode == 10003) {
            if (resultCode == -1) {
                // When permission 10003 succeeds, QRCodeActivity opens with BEEP_ENABLED false,
                // and its result returns under 49374 to the scan branch above.
                val context = activity.hostContext
                startActivityForResult(
                    StringFormatter.createIntent(
                        context,
                        "context",
                        context,
                        QRCodeActivity::class.java
                    )
                        .putExtra("BEEP_ENABLED", false),
                    49374
                )
            }
        } else if (requestCode == 10002) {
            if (resultCode == -1) {
                // The host result is set to -1 as soon as the survey returns OK, even if the
                // intent carries no reward.
                setResultCode(-1)
                if (intent != null && intent.hasExtra("rewardResult")) {
                    val rewardResultParcel =
                        intent.getParcelableExtra<RewardResultParcel?>("rewardResult")
                    if (rewardResultParcel != null) {
                        val rewardResult: RewardResult? = rewardResultParcel.rewardResult
                        if (rewardResult != null) {
                            (viewModel.value as NXViewModel).rewardDialogState.setValue(true)
                            val rewardType = rewardResult.rewardType
                            if (rewardType === NXReward.Type.EMBLEM || rewardType === NXReward.Type.LOVE_YOURSELF_CARD || rewardType === NXReward.Type.COLLECTION) {
                                (activity.bindingView as MyNXTabScreen).showResultDialog(
                                    rewardResult.imageUrl, rewardResult.message,
                                    rewardResult.resultMessage
                                )
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 10001) {
            if (resultCode == -1) {
                setResultCode(-1)
                if (intent != null) {
                    // A missing surveyId defaults to 0, and the check below launches nothing for 0
                    // or negative ids.
                    val surveyId = intent.getLongExtra("surveyId", 0)
                    var language = intent.getStringExtra("languageCode")
                    if (language == null) {
                        // The app-wide language is the fallback when no languageCode extra is
                        // sent; the !! throws if that value is also null.
                        language = AppConfig.languageCode!!
                    }
                    if (surveyId > 0L) {
                        // Using 10002 means the survey's reward comes back to the 10002 branch
                        // above.
                        startActivityForResult(
                            SurveyActivity.launcher.newIntentWithLanguage(
                                activity.hostContext,
                                language,
                                surveyId
                            ),
                            10002
                        )
                    }
                }
            }
        } else if (requestCode == 10000) {
            if (resultCode == -1) {
                setResultCode(-1)
                if (intent != null) {
                    // A rewardResult extra takes precedence, and surveyId is read only when no
                    // reward is present.
                    if (intent.hasExtra("rewardResult")) {
                        val rewardResultParcel =
                            intent.getParcelableExtra<RewardResultParcel?>("rewardResult")
                        if (rewardResultParcel != null) {
                            val rewardResult: RewardResult? = rewardResultParcel.rewardResult
                            if (rewardResult != null) {
                                (viewModel.value as NXViewModel).rewardDialogState.setValue(true)
                                val rewardType = rewardResult.rewardType
                                if (rewardType === NXReward.Type.EMBLEM || rewardType === NXReward.Type.LOVE_YOURSELF_CARD || rewardType === NXReward.Type.COLLECTION) {
                                    (activity.bindingView as MyNXTabScreen).showResultDialog(
                                        rewardResult.imageUrl, rewardResult.message,
                                        rewardResult.resultMessage
                                    )
                                }
                            }
                        }
                    } else {
                        val surveyId2 = intent.getLongExtra("surveyId", 0)
                        if (surveyId2 > 0) {
                            // Survey entry reports back under 10001, where a positive surveyId
                            // then opens the survey itself.
                            startActivityForResult(
                                SurveyEntryActivity.launcher.newIntent(
                                    activity.hostContext,
                                    surveyId2
                                ),
                                10001
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * New intents are not processed; onReceiveIntent is where the tab type and deep link are read.
     */
    override fun onNewIntent(intent: Intent?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a result dialog that is still showing keeps it from staying attached to the
        // destroyed activity.
        val bindingView = activity.bindingView as MyNXTabScreen
        val resultDialog: Dialog? = bindingView.dialog5
        if (resultDialog != null && resultDialog.isShowing) {
            resultDialog.dismiss()
        }
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            // "type" is checked first, so a deep link is ignored when both extras are present.
            if (intent.hasExtra("type")) {
                val serializableExtra = intent.getSerializableExtra("type")
                // A missing or non-NxTabType value falls back to ACTIVITIES.
                var nxTabType = if (serializableExtra is NxTabType) serializableExtra else null
                if (nxTabType == null) {
                    nxTabType = NxTabType.ACTIVITIES
                }
                tabType = nxTabType
            } else if (intent.hasExtra("deepLink")) {
                val parcelableExtra = intent.getParcelableExtra<Uri?>("deepLink")
                if (parcelableExtra != null) {
                    this.deepLink = DeepLinkParser.parseUri(parcelableExtra)
                }
            }
        }
        val activity = this.activity
        val binding = activity.bindingView as MyNXTabScreen
        val stringArray = activity.hostContext.resources.getStringArray(R.array.t_my_nx_tab)
        val ordinal = tabType.ordinal
        val viewPager: ViewPager2 = (binding.binding as TabPagerBinding).viewPager

        val pagerStateAdapter = binding.pageCallback
        // The off-screen page limit equals the tab count, so every tab page is kept alive.
        viewPager.offscreenPageLimit = binding.tabCount
        // Unregistering first keeps repeated onReceiveIntent calls from attaching the same
        // callback twice.
        viewPager.unregisterOnPageChangeCallback(pagerStateAdapter)
        // For ordinal 0 the callback is attached before setup and no page is forced. For others,
        // such as ordinal 1, tabs are set up, the callback is attached, and the pager jumps
        // straight to page 1 without smooth scrolling, so the callback sees that change.
        if (ordinal == 0) {
            viewPager.registerOnPageChangeCallback(pagerStateAdapter)
            MyNXTabScreen.setupTabs(viewPager, binding, stringArray)
        } else {
            MyNXTabScreen.setupTabs(viewPager, binding, stringArray)
            viewPager.registerOnPageChangeCallback(pagerStateAdapter)
            viewPager.setCurrentItem(ordinal, false)
        }
        val deepLink = this.deepLink
        if (deepLink != null) {
            // Any deep link sets the host result to -10002, whatever branch follows.
            setResultCode(-10002)
            // Only the "qrScanner" view starts the scan flow; every other case sets exitRequested
            // so data loads on the next onStart or onResume.
            if (deepLink.getView() == "qrScanner") {
                val queryParam = deepLink.getQueryParam("query")
                // A non-blank query is passed straight to QR survey entry, which skips the camera
                // and scanner.
                if (queryParam != null && !queryParam.isBlank()) {
                    startActivityForResult(
                        SurveyEntryQRCodeActivity.launcher.newQrIntent(
                            activity.hostContext,
                            queryParam
                        ),
                        10000
                    )
                } else {
                    if (deepLink.uri != null) {
                        // With a URI but no query, the flow goes permission, then scanner, then
                        // survey entry.
                        requestCameraPermission()
                    } else {
                        exitRequested = true
                    }
                }
            } else {
                exitRequested = true
            }
        } else {
            exitRequested = true
        }
        // Cleared on every pass so a deep link is acted on only once.
        this.deepLink = null
    }

    fun requestCameraPermission() {
        // Returns while the presenter is locked, for example during loadNxTab, so a second
        // permission screen cannot stack.
        if (isLocked()) {
            return
        }
        startActivityForResult(
            ActivityArgs.permissionIntent(activity.hostContext, PermissionType.CAMERA),
            10003
        )
        // Runs only when the permission screen was actually started.
        SafeRunner.tryBlock(MyNXTabBlock.PERMISSION_REQUESTED)
    }

    override fun handleBackPressed(): Boolean = false

    override fun onStart() {
        // Both onStart and onResume call loadNxTab, but it clears exitRequested, so the later call
        // returns early.
        if (exitRequested) {
            loadNxTab(true)
        }
    }

    override fun onResume() {
        if (exitRequested) {
            loadNxTab(true)
        }
    }

    /**
     * Synchronized check-and-clear of exitRequested lets only one load start each time the flag is
     * set.
     */
    @Synchronized
    fun loadNxTab(reset: Boolean) {
        if (isFinishingOrDestroyed || !exitRequested) {
            return
        }
        // Cleared before the request starts, so a failed load is not retried until something sets
        // the flag again.
        exitRequested = false
        // The lock makes requestCameraPermission return early; onActivityResult calls releaseLock.
        setLocked(true)
        val source = ApiGateway.call(NxTabLoader.LOAD as Function1<*, *>)
        // The API single runs on the default scheduler from SchedulerHolder.
        val scheduledSource = ScheduledSingle(source, SchedulerHolder.defaultScheduler(), 0)
        // SingleDoFinally runs ScreenAction(this, 9) once the single succeeds, fails or is
        // disposed.
        val observable = SingleDoFinally(scheduledSource, app.callbacks.ScreenAction(this, 9))
        // Outcomes go to MyNXTabResultHandler instances 0 and 1, each wrapped in a
        // MyFragmentCallback.
        val observer = CallbackObserver(
            0,
            MyFragmentCallback(11, MyNXTabResultHandler(this, 0)),
            MyFragmentCallback(12, MyNXTabResultHandler(this, 1))
        )
        observable.subscribe(observer)
        // The observer is passed to addDisposable after subscribing, so the presenter holds on to
        // the subscription.
        addDisposable(observer)
    }
}
