/*
 * Shows the sign-up agreement list, lets the user tick single items or all of them, and submits
 * the accepted set to continue sign-up. An AgreementViewModel is built in onCreate. Its agreement
 * flow drives the visibility of the header views, the check-all state and the Next button. Its
 * screen events open a retry panel or an identification web view. onViewCreated captures the
 * sign-up data from the shared main view model and starts the fetch, and Next submits that
 * captured data. Results from the identification web view either report sign-in success, cancel
 * sign-up, or cancel only when no agreements were loaded.
 */
package co.evlera.account.ui.scene.main.agreements

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.AppInfo
import co.evlera.account.R
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.databinding.WaFragmentAgreementBinding
import co.evlera.account.defines.SignUpMode
import co.evlera.account.defines.VerifyEmailNext
import co.evlera.account.dto.AgreementItem
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.openExternalWebPage
import co.evlera.account.extension.repeatOnCreated
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.external.IntentExtras
import co.evlera.account.external.model.IdentificationSessionStatus
import co.evlera.account.repository.entity.response.ConnectableIdentificationSessionResponse
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import co.evlera.account.ui.webview.WebViewResult

class AgreementFragment : BaseMainFragment<WaFragmentAgreementBinding>(WaFragmentAgreementBinding::inflate),
    AgreementItemAdapter.OnItemClickListener {

    /**
     * The adapter is built with this fragment as its listener, so item taps reach onItemClick and
     * more-taps reach onMoreClick.
     */
    private val adapter: AgreementItemAdapter = AgreementItemAdapter().also { adapter ->
        adapter.onItemClickListener = this
    }

    private lateinit var viewModel: AgreementViewModel

    /**
     * Cached from the latest agreements emission and sent to onClickAllAgreement, so the view
     * model gets the state from before the tap.
     */
    private var everyAgreementsAgreed: Boolean = false

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val identificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleIdentificationResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The local repository is passed only when a context with a dataStore is available;
        // otherwise the factory receives null for it.
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory(
                AgreementViewModel::class.java,
                UserRepositoryImpl(),
                context?.dataStore?.let { LocalRepositoryImpl(it) }
            )
        )[AgreementViewModel::class.java]

        collectViewModelEvent(viewModel)

        viewModel.setAnalytics(mainViewModel.socialType.value)

        // The back-press mode is recomputed on every signUpMode change: SOCIAL_QUICK_LINK cancels
        // sign-up, USER_INFO_REQUIRED asks for confirmation, and any other mode goes back one
        // screen.
        repeatOnStarted {
            mainViewModel.signUpMode.collect { signUpMode ->
                val backPressMode = when (signUpMode) {
                    SignUpMode.SOCIAL_QUICK_LINK -> TitleBarViewState.BackPressMode.BACK_TO_CANCEL_SIGNUP
                    SignUpMode.USER_INFO_REQUIRED -> TitleBarViewState.BackPressMode.BACK_TO_CANCEL_CONFIRM
                    else -> TitleBarViewState.BackPressMode.BACK_TO_PREVIOUS
                }
                mainViewModel.setTitleBarViewState(
                    R.string.wa_agreement_screen_name,
                    true,
                    true,
                    backPressMode,
                    66
                )
            }
        }

        repeatOnStarted {
            viewModel.agreements.collect { agreements ->
                binding.titleTextView.visibility = if (agreements.isNotEmpty()) View.VISIBLE else View.GONE
                binding.checkAllTextView.visibility = if (agreements.isNotEmpty()) View.VISIBLE else View.GONE

                // For example, with two required items agreed and one optional item not agreed,
                // check-all stays unselected but Next is enabled.
                everyAgreementsAgreed = agreements.areAllAgreed()
                val requiredAgreed = agreements.areRequiredAgreed()
                binding.checkAllTextView.isSelected = everyAgreementsAgreed
                binding.nextButton.isEnabled = requiredAgreed
                adapter.setItems(agreements)
            }
        }

        // Screen events are collected from the created state, so this window is wider than that of
        // the two started-state collectors above.
        repeatOnCreated {
            viewModel.screenEvent.collect { event ->
                when (event) {
                    is AgreementEvent.RetryFetchingAgreement -> showRetryFetch()
                    is AgreementEvent.IdentificationWebView -> startIdentification(
                        event.response
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These values are read once when the view is created, and the Next click submits them.
        // Later changes in the main view model are not seen by that click.
        val signUpMode = mainViewModel.signUpMode.value
        val userId = mainViewModel.userId.value
        val email = mainViewModel.email.value
        val password = mainViewModel.password.value
        val nickname = mainViewModel.nickname.value
        val socialType = mainViewModel.socialType.value
        val socialIdToken = mainViewModel.socialIdToken.value

        binding.titleTextView.text =
            getString(if (AppInfo.isEvlera()) R.string.wa_service_terms_title_evlera else R.string.wa_agreement_title)
        // This uses the same arguments as fetchAgreement below, which the retry button calls.
        viewModel.fetchAgreements(
            signUpMode = mainViewModel.signUpMode.value,
            serviceId = AppInfo.serviceId,
            ageRuleFormat = getString(R.string.wa_agreement_age_format)
        )

        binding.nextButton.setOnClick {
            viewModel.submitAcceptedAgreements(
                signUpMode = signUpMode,
                userId = userId,
                email = email,
                password = password,
                nickname = nickname,
                socialType = socialType,
                socialIdToken = socialIdToken
            )
            // This runs right after the submit call, without waiting for its outcome.
            viewModel.onNextClick()
        }
        binding.checkAllTextView.setOnClick {
            // The view is flipped at once for feedback. The next agreements emission then sets
            // isSelected again from the real list.
            binding.checkAllTextView.isSelected = !binding.checkAllTextView.isSelected
            // The value sent is the state from before the tap, not the flipped view state.
            viewModel.onClickAllAgreement(everyAgreementsAgreed)
        }

        binding.agreementList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the identification web view or from
        // an external page.
        viewModel.onAgreementView()
    }

    override fun onItemClick(item: AgreementItem) {
        viewModel.onClickPolicyAgreementItem(item)
    }

    override fun onMoreClick(item: AgreementItem) {
        // Items without a url are ignored.
        item.url?.let { openExternalWebPage(it) }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.SignUpWithCredentialSuccess -> {
                navigateTo(VerifyEmailNext.SIGNUP_BY_CREDENTIAL)
            }

            is Event.SignUpBySocialSuccess, is Event.ConnectServiceSuccess -> mainViewModel.emitSignInSuccessEvent()

            is Event.UserStatusEmailVerifyRequired -> {
                navigateTo(VerifyEmailNext.BACK_TO_LOGIN)
            }

            is Event.SignUpBySocialWithEmailSuccess -> {
                navigateTo(VerifyEmailNext.SOCIAL_CONNECTION_TO_NEW_EMAIL)
            }

            is Event.TitleBarBackClick -> viewModel.onTitleBarBackClick()

            is Event.TitleBarCloseClick -> viewModel.onTitleBarCloseClick()

            else -> super.handleEvent(event)
        }
    }

    /**
     * A null or empty list counts as not agreed, and so does any null item.
     */
    private fun List<AgreementItem?>?.areAllAgreed(): Boolean =
        if (isNullOrEmpty()) false else all { it?.agreed == true }

    private fun List<AgreementItem?>?.areRequiredAgreed(): Boolean {
        if (isNullOrEmpty()) return false
        // Null and optional items pass. For example, [required and agreed, optional and not
        // agreed] gives true, and an empty list gives false.
        return all { if (it?.required == true) it.agreed else true }
    }

    private fun handleIdentificationResult(result: ActivityResult) {
        // 1000: the identification session could not be created
        if (result.resultCode == 1000) {
            // On API 33 and up the error comes from IntentExtras.getError, and on older versions
            // from the serializable "error" extra. If there is no data or no Exception, a
            // RuntimeException with a fixed message is used for the toast.
            val sessionCreationException = result.data?.let {
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentExtras.getError(it)
                } else {
                    it.getSerializableExtra("error")
                } as? Exception
            } ?: RuntimeException("Fail to create identification session")
            showToast(sessionCreationException.message)
        } else {
            val identificationResult = result.data?.let {
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("identificationResult", WebViewResult::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>("identificationResult")
                } as? WebViewResult
            }

            // Only a session with COMPLETED status reports success, and an expired token cancels
            // sign-up. Any other status, or a result that is missing or not a WebViewResult, falls
            // through to the check below.
            when (identificationResult) {
                is WebViewResult.SessionResult -> {
                    if (identificationResult.identificationSession.status == IdentificationSessionStatus.COMPLETED) {
                        mainViewModel.emitSignInSuccessEvent()
                        return
                    }
                }
                is WebViewResult.TokenExpired -> {
                    cancelSignUp()
                    return
                }
                else -> {}
            }
        }
        // This is also reached after the error toast, so a failed session with no loaded
        // agreements ends sign-up.
        cancelSignUpIfNoAgreements()
    }

    private fun navigateTo(nextScreen: VerifyEmailNext) {
        navigate(WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextScreen))
    }

    private fun cancelSignUpIfNoAgreements() {
        // This reads the current agreement state, so it is true if the fetch failed or returned
        // nothing.
        if (viewModel.agreements.value.isEmpty()) {
            cancelSignUp()
        }
    }

    private fun fetchAgreement() {
        viewModel.fetchAgreements(
            signUpMode = mainViewModel.signUpMode.value,
            serviceId = AppInfo.serviceId,
            ageRuleFormat = getString(R.string.wa_agreement_age_format)
        )
    }

    private fun showRetryFetch() {
        // The retry listener is set again each time the panel is shown. The panel hides before the
        // fetch starts, so a new failure can show it again.
        binding.retryLayout.isVisible = true
        binding.retryButton.setOnClick {
            binding.retryLayout.isVisible = false
            fetchAgreement()
        }
    }

    private fun startIdentification(response: ConnectableIdentificationSessionResponse) {
        // A response without a sessionUrl launches nothing.
        response.sessionUrl?.let { sessionUrl ->
            launchWebView(identificationLauncher, sessionUrl)
        }
    }
}
