/*
 * Drives a sign-up wizard that moves from name to nationality to policy agreement, collecting the
 * answers in createUser before submitting them. initView reads the starting step from the intent,
 * and moveToStep shows each screen. Back presses walk the steps in reverse, ending in a
 * confirmation to leave the app. Each request is a model Single delivered on the main thread,
 * skipped while isLoading is true, and registered as a disposable.
 */
package co.valmetro.weply.screen.my.sign.add_agreement

import agreementscreen.AddAgreementConsumer
import agreementscreen.AddAgreementDomain
import agreementscreen.AddAgreementDomainInterface
import agreementscreen.AddAgreementHandler
import agreementscreen.AddAgreementPresenterInterface
import agreementscreen.AddAgreementViewInterface
import android.content.Context
import android.content.Intent
import callback.SuccessCallback
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AddCreateUser
import common.CommonDialog
import common.RxHelper
import consumer.ErrorConsumer
import core.BaseActivity
import dialog.DialogItem
import ii.l_2
import io.reactivex.android.schedulers.AndroidSchedulers
import listener.DialogCallback
import settings.AppSettings

class AddAgreementPresenter(activity: BaseActivity, model: AddAgreementDomain) : BaseExceptionPresenter<AddAgreementViewInterface, AddAgreementDomainInterface>(activity, model), AddAgreementPresenterInterface {

    /**
     * NONE is the starting value, so the first moveToStep to a real step always shows a screen.
     * EXIT is never shown; it only selects the leave-app dialog in onBackPressed.
     */
    enum class Step {
        NONE, CREATE_NAME, CREATE_NATIONALITY, AGREE_POLICY, EXIT
    }

    var currentStep: Step = Step.NONE
    /**
     * Holds NONE until readStateFromIntent finds a "state" extra.
     */
    var initialStep: Step = currentStep
    val createUser: AddCreateUser = AddCreateUser()

    override fun onNewIntent(intent: Intent?) {
        readStateFromIntent(intent)
    }

    /**
     * An unknown name makes valueOf throw, and a null extra skips it, so both fall back to
     * CREATE_NAME. For example, "AGREE_POLICY" gives AGREE_POLICY and also reads the nationality,
     * while "FOO" gives CREATE_NAME. Without the extra, initialStep keeps its previous value. The
     * function always returns true.
     */
    fun readStateFromIntent(intent: Intent?): Boolean {
        var step = Step.CREATE_NAME
        if (intent != null && intent.hasExtra("state")) {
            val stateValue = intent.getStringExtra("state")
            step = stateValue?.let {
                try {
                    Step.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: step
            initialStep = step
            if (step == Step.AGREE_POLICY)
                // Only a flow that opens directly on the policy step takes the nationality from
                // the intent, because earlier steps let the user pick it.
                createUser.isSouthKorea = intent.getBooleanExtra("isSouthKorea", false)
        }
        return true
    }

    /**
     * Does nothing when the step is already current, so repeated calls never re-animate. NONE and
     * EXIT update currentStep but show nothing.
     */
    fun moveToStep(step: Step, animated: Boolean) {
        if (currentStep != step) {
            currentStep = step
            when (step) {
                Step.CREATE_NAME -> view().showCreateName(step, animated)
                Step.CREATE_NATIONALITY -> view().showCreateNationality(step, animated)
                // The last boolean tells the view whether the policy screen was reached through
                // the earlier steps rather than opened directly.
                Step.AGREE_POLICY -> view().showAgreePolicy(step, createUser.isSouthKorea ?: false, getString(R.string.t_login_push_notification_description), initialStep != Step.AGREE_POLICY, animated)
                else -> {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        refresh()
    }

    override fun onBackPressed(): Boolean {
        // For example, nationality goes back to name, and a policy step that was opened directly
        // goes to EXIT. With no "state" extra, currentStep and initialStep are both NONE, so the
        // back press resolves to NONE and does nothing.
        val backToStep = when (currentStep) {
            Step.CREATE_NAME -> Step.EXIT
            Step.CREATE_NATIONALITY -> Step.CREATE_NAME
            Step.AGREE_POLICY -> if (initialStep != Step.AGREE_POLICY) Step.CREATE_NATIONALITY else Step.EXIT
            Step.EXIT -> Step.EXIT
            else -> initialStep
        }
        when (backToStep) {
            Step.NONE -> {}
            Step.EXIT -> {
                view().showAlertDialog(title = null,
                        description = getString(R.string.t_youre_almost_finished_signing_up_are_you_sure_to_leave_the_app),
                        okText = getString(R.string.t_yes),
                        okButtonClick = object : CommonDialog.OnClickListener {
                            override fun onClick(dialog: CommonDialog?) {
                                exitApp()
                            }
                        },
                        cancelText = getString(R.string.t_cancel),
                        cancelButtonClick = CancelListener(),
                        isCancelable = false)
            }
            else -> moveToStep(backToStep, true)
        }
        // Always reports the back press as handled, even when nothing changes.
        return true
    }

    override fun saveName(firstName: String, lastName: String) {
        if (isLoading) return
        createUser.firstName = firstName
        createUser.lastName = lastName
        moveToStep(Step.CREATE_NATIONALITY, true)
        refresh()
    }

    override fun confirmNationality() {
        // Stops here until a nationality is known, because isSouthKorea stays null until the
        // picker or the intent sets it.
        createUser.isSouthKorea ?: return
        if (isLoading) return
        moveToStep(Step.AGREE_POLICY, true)
        refresh()
    }

    override fun showNationalityPicker() {
        if (isLoading) return
        view().showSelectDialog(title = getString(R.string.t_select_your_nationality),
                data = kj.k_2.J0(getStringArray(R.array.t_nationality)),
                positiveButtonText = getString(R.string.t_ok),
                itemSelect = object : CommonDialog.OnItemSelectListener {
                    override fun onItemSelect(dialog: CommonDialog?, selectedItem: DialogItem, position: Int) {
                        // Only the first entry of the nationality array counts as South Korea.
                        createUser.isSouthKorea = position == 0
                        view().setNationality(getStringArray(R.array.t_nationality)[position])
                    }
                },
                negativeButtonText = getString(R.string.t_cancel),
                onCancel = DialogCallback(this, 4),
                isCancelable = false)
    }

    override fun requestAgreements() {
        if (isLoading) return
        val result = model.loadUserData()
        val single = RxHelper.scheduleResult(result, result, AndroidSchedulers.mainThread())
        val observer = qi.c_2(AddAgreementHandler(this, 0), ErrorConsumer(this, 28))
        single.a(observer)
        addDisposable(observer)
    }

    override fun resendVerification() {
        if (isLoading) return
        val result = model.loadUserData()
        val single = RxHelper.scheduleResult(result, result, AndroidSchedulers.mainThread())
        val observer = qi.c_2(AddAgreementConsumer(this, 1), AddAgreementHandler(this, 1))
        single.a(observer)
        addDisposable(observer)
    }

    override fun submitCreateUser() {
        if (isLoading) return
        // Both notification opt-ins are turned off, and the currency and language are copied from
        // AppSettings at submit time, so the request matches the app's current settings.
        createUser.isEmailNotificationEnabled = false
        createUser.isPushNotificationEnabled = false
        createUser.currencyType = AppSettings.currencyType
        createUser.languageCode = AppSettings.languageCode
        val request: l_2<Any> = model.addCreateUser(createUser)
        val single = RxHelper.scheduleSingle(request, request, AndroidSchedulers.mainThread())
        val observer = qi.c_2(SuccessCallback(this, 4), AddAgreementConsumer(this, 0))
        single.a(observer)
        addDisposable(observer)
    }

    override fun onRetry() {
        retry()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            synchronized(this) {
                if (!isRunning && needsRefresh) {
                    needsRefresh = false
                    setRefreshing(true)
                    refresh()
                }
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        if (needsRefresh) {
            synchronized(this) {
                if (!isRunning && needsRefresh) {
                    needsRefresh = false
                    setRefreshing(true)
                    refresh()
                }
            }
        }
    }

    override fun initView(context: Context, intent: Intent?) {
        super.initView(context, intent)
        // The intent must be read before moveToStep, because it is the source of initialStep.
        readStateFromIntent(intent)
        view().setLanguage(AppSettings.languageCode)

        moveToStep(initialStep, false)
    }

}
