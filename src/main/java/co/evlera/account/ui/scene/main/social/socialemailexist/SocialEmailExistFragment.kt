/*
 * Shows the email tied to a social sign-in and lets the user either connect that social account or
 * cancel sign-up. Two view models work together: the screen's own one, built here from a remote
 * and a local repository, and the shared one from getViewModel(), which supplies social type, ID
 * token, email, user ID and social name. Events coming back from the connect request go through
 * handleEvent, which checks user info, updates the nickname or opens the agreement screen.
 */
package co.evlera.account.ui.scene.main.social.socialemailexist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentSocialEmailExistBinding
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import kotlinx.coroutines.flow.collect

internal class SocialEmailExistFragment :
    BaseMainFragment<WaFragmentSocialEmailExistBinding>(WaFragmentSocialEmailExistBinding::inflate) {

    /**
     * Assigned in onCreate, so onResume and the click handlers rely on onCreate having run first.
     */
    private lateinit var viewModel: SocialEmailExistViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remoteRepo = UserRepositoryImpl()
        // Null when the fragment has no context; the factory receives it as is.
        val localRepo = context?.dataStore?.let { LocalRepositoryImpl(it) }
        val factory =
            BaseViewModelFactory(SocialEmailExistViewModel::class.java, remoteRepo, localRepo)
        val viewModel = ViewModelProvider(this, factory)[SocialEmailExistViewModel::class.java]
        collectViewModelEvent(viewModel)
        // Only EnterNickname is acted on here; any other screen event is ignored by this
        // collector.
        repeatOnStarted {
            viewModel.screenEvent.collect {
                if (it is SocialEmailExistEvent.EnterNickname) {
                    navigateTo(R.id.waEnterNicknameFragment)
                }
            }
        }
        this.viewModel = viewModel
        // Analytics gets the social type current at creation; a later change is not reported
        // again.
        viewModel.setAnalytics(getViewModel().socialType.value)
        repeatOnStarted {
            getViewModel().email.collect {
                binding.emailTextView.text = it
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports the view again.
        viewModel.onSocialEmailView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back is set to cancel sign-up rather than return to the previous step.
        getViewModel().setTitleBarViewState(
            titleRes = R.string.wa_social_email_exist_screen_name,
            showBackButton = true,
            showCloseButton = true,
            backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CANCEL_SIGNUP
        )

        // The click is recorded first, then the social type and ID token as they are at click time
        // are sent.
        binding.connectButton.setOnClick {
            viewModel.onConnectClick()
            viewModel.connectSocialWithIdToken(
                getViewModel().socialType.value,
                getViewModel().socialIdToken.value
            )
        }

        binding.cancelButton.setOnClick {
            viewModel.onCancelClick()
            cancelSignUp()
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.CheckUserInfoRequired -> {
                getViewModel().checkUserInfo()
            }

            is Event.ProfileUpdateRequired -> {
                // The shared social name is used as the nickname for the shared user ID.
                viewModel.updateNickname(getViewModel().userId.value, getViewModel().socialName.value)
            }

            is Event.ServiceConnectionRequired -> {
                navigateTo(R.id.waAgreementFragment)
            }

            is Event.TitleBarBackClick -> {
                viewModel.onTitleBarBackClick()
            }

            is Event.TitleBarCloseClick -> {
                viewModel.onTitleBarCloseClick()
            }

            else -> {
                // Events not listed above keep the base fragment's handling.
                super.handleEvent(event)
            }
        }
    }
}
