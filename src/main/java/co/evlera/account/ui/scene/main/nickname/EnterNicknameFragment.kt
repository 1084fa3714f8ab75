/*
 * Drives the nickname entry screen. It builds an EnterNicknameViewModel, shows that view model's
 * validation state on the input field, and reacts to its screen events by storing the nickname on
 * the shared main view model and moving on. In onViewCreated the sign-up mode decides the title
 * bar's back behaviour and which next-click handler runs. The next button and the keyboard's done
 * action both go through onClickNextButton, which rejects a nickname that is empty after
 * trimSpecial and otherwise passes it to the chosen handler. Typed text is checked after a 300 ms
 * pause.
 */
package co.evlera.account.ui.scene.main.nickname

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentEnterNicknameBinding
import co.evlera.account.defines.NicknameState
import co.evlera.account.defines.SignUpMode
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.hideSoftInput
import co.evlera.account.extension.repeatOnCreated
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.extension.trimSpecial
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

internal class EnterNicknameFragment :
    BaseMainFragment<WaFragmentEnterNicknameBinding>(WaFragmentEnterNicknameBinding::inflate) {

    private lateinit var viewModel: EnterNicknameViewModel

    private var nextClickHandler: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // localRepository is null when the fragment has no context yet, because of the safe calls
        // on context and dataStore.
        viewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory(
                    EnterNicknameViewModel::class.java,
                    UserRepositoryImpl(),
                    localRepository = context?.dataStore?.let(::LocalRepositoryImpl),
                )
            ).get(EnterNicknameViewModel::class.java)
            .apply { collectViewModelEvent(this) }

        viewModel.setAnalytics(mainViewModel.socialType.value)

        // EMPTY and VALID clear the message under the field. Only INVALID and BAD_WORD show text,
        // and any other state leaves the field as it is.
        repeatOnStarted {
            viewModel.nicknameState.collect { nicknameState ->
                when (nicknameState) {
                    NicknameState.EMPTY -> showNicknameValidationResult(false, "")
                    NicknameState.VALID -> showNicknameValidationResult(true, "")
                    NicknameState.INVALID -> showNicknameValidationResult(
                        false, getString(R.string.wa_nickname_enter_valid)
                    )
                    NicknameState.BAD_WORD -> showNicknameValidationResult(
                        false, getString(R.string.wa_nickname_bad_word)
                    )
                    else -> {}
                }
            }
        }

        repeatOnCreated {
            viewModel.screenEvent.collect { screenEvent ->
                when (screenEvent) {
                    is EnterNicknameEvent.SignUpNext -> {
                        mainViewModel.setNickname(screenEvent.nickname)
                        binding.nicknameValidation.hideSoftInput()
                        // On the sign-up path the nickname is stored and the agreement screen
                        // comes next. The update path below does not navigate here; it asks the
                        // main view model to check user info instead.
                        navigateTo(R.id.waAgreementFragment)
                    }

                    is EnterNicknameEvent.UpdateNicknameNext -> {
                        mainViewModel.setNickname(screenEvent.nickname)
                        binding.nicknameValidation.hideSoftInput()
                        mainViewModel.checkUserInfo()
                    }

                    is EnterNicknameEvent.OnSuggestNickname -> {
                        mainViewModel.setNickname(screenEvent.nickname)
                        // The suggestion is written into the field as well as into the main view
                        // model, so the user sees it and can edit it.
                        binding.nicknameValidation.setText(screenEvent.nickname)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // USER_INFO_REQUIRED updates an existing user's nickname, so back asks for cancel
        // confirmation. Every other mode goes back to the previous screen and takes the sign-up
        // save path. The handler is kept as a function reference, so onClickNextButton never
        // checks the mode again.
        nextClickHandler = when (mainViewModel.signUpMode.value) {
            SignUpMode.USER_INFO_REQUIRED -> {
                mainViewModel.setTitleBarViewState(
                    R.string.wa_nickname_screen_name,
                    showCloseButton = true,
                    showBackButton = true,
                    backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CANCEL_CONFIRM
                )
                ::onClickNextButtonForUpdate
            }

            else -> {
                mainViewModel.setTitleBarViewState(
                    R.string.wa_nickname_screen_name,
                    showCloseButton = true,
                    showBackButton = true,
                    backPressMode = TitleBarViewState.BackPressMode.BACK_TO_PREVIOUS
                )
                ::onClickNextButtonForSignUp
            }
        }

        binding.nicknameValidation.apply {
            // The field starts from the nickname held by the main view model. Only when that is
            // blank is a suggestion requested, and it comes back as an OnSuggestNickname event.
            setText(mainViewModel.nickname.value)

            if (getText().isBlank()) {
                viewModel.suggestNickname()
            }

            // Validate the nickname once typing pauses
            textChanges().debounce(300)
                .map { charSequence ->
                    val text = charSequence?.toString().orEmpty()
                    // map is used only for this call, and its result is discarded. Typing "abc"
                    // within 300 ms gives one check of "abc". The collection ends with the view's
                    // lifecycle.
                    viewModel.verifyOnTextChanged(text)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            doOnValidate {}

            doOnImeDone {
                onClickNextButton()
            }
        }

        binding.nextButton.setOnClick {
            onClickNextButton()
        }
    }

    /**
     * ServiceConnectionRequired also leads to the agreement screen. Title bar close and back
     * clicks go to the view model, and other events go to the base class.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            is Event.ServiceConnectionRequired -> {
                binding.nicknameValidation.hideSoftInput()
                navigateTo(R.id.waAgreementFragment)
            }

            is Event.TitleBarCloseClick -> {
                viewModel.onTitleBarCloseClick()
            }

            is Event.TitleBarBackClick -> {
                viewModel.onTitleBarBackClick()
            }

            else -> super.handleEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEnterNickNameView()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun onClickNextButton() {
        // trimSpecial runs before the emptiness check, so input made only of characters it removes
        // counts as empty.
        val nickname = binding.nicknameValidation.getText().trimSpecial()
        if (nickname.isEmpty()) {
            binding.nicknameValidation.apply {
                setValidText("")
                setValidation(false)
            }
            showToastRes(R.string.wa_nickname_enter_valid)
        } else {
            hideSoftInput()
            nextClickHandler?.invoke(nickname)
        }
        // This runs in both branches, including when the nickname was rejected.
        viewModel.onNextClick()
    }

    private fun onClickNextButtonForSignUp(nickname: String) {
        viewModel.saveNicknameAndNext(nickname)
    }

    private fun onClickNextButtonForUpdate(nickname: String) {
        // The update is sent only when the main view model holds a non-empty user id; otherwise
        // the click does nothing here.
        mainViewModel.userId.value.takeIf(String::isNotEmpty)?.also { userId ->
            viewModel.updateNickname(userId, nickname)
        }
    }

    /**
     * The validation state collector uses this, so the message text and the valid flag are always
     * set together.
     */
    private fun showNicknameValidationResult(valid: Boolean, text: String) {
        binding.nicknameValidation.apply {
            setValidText(text)
            setValidation(valid)
        }
    }
}
