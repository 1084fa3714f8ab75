/*
 * Collects a new password and its confirmation on a sign-up screen, works out whether they may be
 * submitted, and hands the password to the shared main view model. Text edits from the two input
 * views are pushed into state flows. Combined flows derive the confirmation status, which is shown
 * back on the confirm view, and a submit flag, which is cached in a field. The next button and the
 * confirm field's IME done action both go through the same submit check, while view model events
 * drive navigation and title bar handling.
 */
package co.evlera.account.ui.scene.main.password.createpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentCreatePasswordBinding
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import co.evlera.account.ui.widget.PasswordConfirmView.PasswordConfirmStatus
import co.evlera.account.ui.widget.PasswordValidationView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

internal class CreatePasswordFragment :
    BaseMainFragment<WaFragmentCreatePasswordBinding>(WaFragmentCreatePasswordBinding::inflate) {

    private lateinit var viewModel: CreatePasswordViewModel

    private val passwordFlow = MutableStateFlow("")
    private val confirmPasswordFlow = MutableStateFlow("")
    private val passwordValidFlow = MutableStateFlow(false)

    /**
     * A blank confirmation is checked before the comparison, so clearing the field shows EMPTY
     * rather than a mismatch; for example "abc"/"abc" gives VALID and "abc"/"ab" gives INVALID.
     */
    private val confirmStateFlow =
        passwordFlow.combine(confirmPasswordFlow) { password, confirmPassword ->
            when {
                confirmPassword.isBlank() -> PasswordConfirmStatus.EMPTY
                password == confirmPassword -> PasswordConfirmStatus.VALID
                else -> PasswordConfirmStatus.INVALID
            }
        }

    /**
     * Both the validation view's verdict and an exact match are required, so a valid password with
     * an empty confirmation still yields false.
     */
    private val canSubmitFlow = passwordValidFlow.combine(confirmStateFlow) { inputValid, confirmStatus ->
        inputValid && confirmStatus == PasswordConfirmStatus.VALID
    }

    /**
     * Holds the latest value of canSubmitFlow so createPasswordForNewWever can read it
     * synchronously; it only updates while the view is started, because collection runs inside
     * repeatOnStarted.
     */
    private var passwordValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory(
                viewModelClass = CreatePasswordViewModel::class.java,
                userRepository = UserRepositoryImpl(),
                localRepository = context?.dataStore?.let { LocalRepositoryImpl(it) }
            )
        )[CreatePasswordViewModel::class.java]
        // Event collection starts here, once the view model has been created.
        collectViewModelEvent(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.setTitleBarViewState(
            R.string.wa_sign_up_screen_name,
            true,
            true,
            TitleBarViewState.BackPressMode.BACK_TO_PREVIOUS,
            25
        )

        binding.passwordValidationView.apply {
            // IME done on the first field only moves focus to the confirmation field; it does not
            // submit.
            doOnImeDone {
                binding.passwordConfirmView.requestPasswordFocus()
            }
            checkConditionEnabled = true
            doAfterPasswordChanged { password ->
                passwordFlow.value = password.toString()
            }
            doOnValidate { valid ->
                passwordValidFlow.value = valid
            }
            listener = (object : PasswordValidationView.OnPasswordValidationViewListener {
                override fun onInputError() {
                    showToastRes(R.string.wa_message_cannot_enter_this_character)
                }
            })
        }

        binding.passwordConfirmView.apply {
            doOnImeDone {
                createPasswordForNewWever()
            }
            doAfterPasswordChanged { password ->
                confirmPasswordFlow.value = password.toString()
            }
        }

        // The submit check runs first, then onNextClick is called whether or not the password was
        // accepted.
        binding.nextButton.setOnClick {
            createPasswordForNewWever()
            viewModel.onNextClick()
        }

        // confirm password status
        repeatOnStarted {
            confirmStateFlow.collect { confirmStatus ->
                binding.passwordConfirmView.setPasswordConfirmStatus(confirmStatus)
            }
        }

        // can submit
        repeatOnStarted {
            canSubmitFlow.collect {
                passwordValid = it
            }
        }
    }

    override fun handleEvent(event: Event) {
        // CreatePasswordDone moves on to nickname entry, title bar clicks go to this screen's view
        // model, and every other event is left to the base class.
        when (event) {
            is Event.CreatePasswordDone -> { navigateTo(R.id.waEnterNicknameFragment) }
            is Event.TitleBarBackClick -> { viewModel.onTitleBarBackClick() }
            is Event.TitleBarCloseClick -> { viewModel.onTitleBarCloseClick() }
            else -> super.handleEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns to this screen, not just the first display.
        viewModel.onLoginPasswordSetupView()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun createPasswordForNewWever() {
        // When the cached flag is false, a toast is shown and nothing is sent to the main view
        // model.
        if (passwordValid) {
            mainViewModel.createPasswordForNewWever(passwordFlow.value)
        } else {
            showToastRes(R.string.wa_message_enter_valid_password)
        }
    }
}
