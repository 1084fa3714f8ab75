/*
 * Loads a raffle's survey detail and handles photo answers chosen through a shared image picker.
 * onReceiveIntent validates the raffle id and language, then sets exitRequested. onStart and
 * onResume turn that flag into a single submitSurvey load, and RaffleSurveyHandler receives the
 * result. onActivityResult takes two steps: a RESULT_OK for 0x2711 configures MatisseConfig and
 * launches MatisseActivity with 0x2712. A RESULT_OK for 0x2712 stores the picked image Uri on
 * raffleQuestion and shows it in that question's photo view.
 */
package co.valmetro.weply.screen.common.raffle.survey

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import api.ApiGateway
import app.artist.ActivityDialogHelper
import app.artist.DomainInterface
import app.base.BaseActivity2
import app.billing.register.WebIntents
import app.cart.actions.FunctionAdapter
import app.data.mapping.DbCursorFunction
import app.data.mapping.RaffleDetailCall
import app.databinding.RaffleSurveyBinding
import app.raffle.RaffleSurveyContract
import app.raffle.RaffleSurveyDomainInterface
import app.raffle.RaffleSurveyHandler
import app.raffle.RaffleSurveyView
import app.raffle.RaffleSurveyView2
import app.raffle.view.RafflePhotoView
import app.webview.WebActivityKey
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.RaffleDetail
import co.valmetro.weply.entity.RaffleQuestion
import collections.CollectionUtils
import com.zhihu.matisse.ui.MatisseActivity
import engines.ImageEngine
import imaging.AddressTracker
import mimetypes.MatisseHelper
import observers.CallbackObserver
import picker.IntentBuilder
import schedulers.Schedulers
import selection.MatisseConfig
import tasks.SingleSubscribeOn

class RaffleSurveyPresenter(activity: BaseActivity2, domainInterface: DomainInterface) :
    BaseExceptionPresenter<RaffleSurveyView, RaffleSurveyDomainInterface>(
        activity,
        domainInterface
    ),
    RaffleSurveyContract {

    companion object {
        @JvmStatic
        fun openWebPage(presenter: RaffleSurveyPresenter, url: String) {
            presenter.startActivity(WebIntents.createIntent(presenter.activity.hostContext, "", url, WebActivityKey.CLOSE))

            presenter.setResultCode(Activity.RESULT_OK)
            presenter.finishActivity()
        }
    }

    var raffleId: Long = 0L
    /**
     * The activity fills this from AppConfig, and the intent extra replaces it later.
     */
    lateinit var languageCode: String

    override fun handleBackPressed(): Boolean {
        return false;
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            val raffleId = intent.getLongExtra("raffleId", 0L)
            this.raffleId = raffleId

            val languageCode = intent.getStringExtra("languageCode")
            // A missing extra closes the screen even though an AppConfig value is already present.
            if (languageCode == null) {
                finishActivity();
                return;
            }
            this.languageCode = languageCode

        }

        // For example, a null intent leaves raffleId at 0 and closes the screen here. A blank
        // language does the same.
        if (raffleId == 0L || languageCode.isBlank()) {
            finishActivity();
            return
        }

        ((activity.bindingView as RaffleSurveyView2).binding as RaffleSurveyBinding).toolbarView.setTitleText("");

        // This marks the detail load as pending for onStart and onResume.
        exitRequested = true;
    }


    var raffleDetail: RaffleDetail? = null
    var selectedFlags: BooleanArray? = null

    @Synchronized
    fun submitSurvey(runWork: Boolean) {
        if (isFinishingOrDestroyed) return
        // Clearing the flag before the load means both lifecycle calls together send only one
        // request.
        if (!exitRequested) return;
        exitRequested = false

        setLocked(true)

        // Load the raffle detail and deliver the result on the main thread
        val request = ApiGateway.call(RaffleDetailCall(0, raffleId, languageCode))
        val observed = SingleSubscribeOn(request, Schedulers.mainThread(), 0)
        val observer = CallbackObserver(
            0,
            FunctionAdapter(22, RaffleSurveyHandler(this, 0)),
            FunctionAdapter(23, RaffleSurveyHandler(this, 1))
        )
        observed.subscribe(observer)
        addDisposable(observer);

    }

    /**
     * This is the question whose photo is being picked. If it is null when the picker returns, the
     * selection is dropped.
     */
    var raffleQuestion: RaffleQuestion? = null
    var pendingPhoto: Boolean = false;

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every result, including cancelled ones.
        releaseLock();

        if (requestCode != 0x2711) {
            if (requestCode == 0x2712 && resultCode == Activity.RESULT_OK) {
                val selection = data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")
                val question = raffleQuestion
                if (question != null) {
                    // Only the first selected Uri is kept, as a string. An empty selection sets
                    // the answer to null.
                    question.subjective = if (!selection!!.isEmpty())
                        (CollectionUtils.first(selection) as Uri).toString() else null
                }

                val current = raffleQuestion
                if (current != null) {
                    // The photo view is looked up again from the current question. If the question
                    // has no view on screen, nothing is shown.
                    val view = (activity.bindingView as RaffleSurveyView2).findQuestionView(current)
                    if (view != null) {
                        (view as RafflePhotoView).setPhoto(current.subjective)
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            val dialogHelper = activity.bindingView as ActivityDialogHelper
            IntentBuilder(dialogHelper.activity)
            val mimeTypes = MatisseHelper.imageTypes()

            // Reset the shared picker configuration, then set it up for picking a single image
            val config = MatisseConfig.instance
            config.singleMediaTypeOnly = false
            config.themeId = R.style.Matisse_Zhihu
            config.countable = false
            config.captureOption = null
            config.maxImageCount = 0
            config.maxSelectable = 1
            config.filters = null
            config.capture = false
            config.spanCount = 3
            config.gridExpectedSize = 0
            config.thumbnailScale = 0.5F
            config.engine = AddressTracker()
            config.initialized = true
            config.maxOriginalSize = Int.MAX_VALUE
            config.mimeTypes = mimeTypes
            config.mimeTypesExclusive = true
            config.orientation = -1
            config.singleMediaTypeOnly = true
            val filter = ImageEngine()
            // filters was just set to null, so a fresh list is created every time, holding only
            // this ImageEngine.
            if (config.filters == null) {
                config.filters = ArrayList()
            }
            config.filters!!.add(filter)
            config.countable = true
            config.capture = false
            config.maxSelectable = 1
            config.countable = false
            // This replaces the 0 set above with the size from the dimension resource.
            config.gridExpectedSize = activity.hostContext.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
            config.orientation = 1
            config.thumbnailScale = 0.85F
            config.engine = AddressTracker()
            config.selectedListener = DbCursorFunction(3)
            config.checkedListener = DbCursorFunction(4)

            val context = activity.hostContext
            val intent = Intent(context, MatisseActivity::class.java)
            // The 0x2712 code routes the picker's result into the first branch of this method.
            startActivityForResult(intent, 0x2712)
        }
    }


    override fun onResume() {
        if (exitRequested)
            submitSurvey(true)
    }

    override fun onPause() {
        // Dismissing the dialog on pause stops it from outliving the screen. The call does nothing
        // when no dialog is shown.
        datePickerDialog?.dismiss();
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onStart() {
        if (exitRequested)
            submitSurvey(true)
    }

    var datePickerDialog: DatePickerDialog? = null
}
