/*
 * Shows an error page with the user's email, taken from the shared mainViewModel, and a
 * description text passed as the navigation argument. The title bar is also set through
 * mainViewModel. The fragment's own ErrorPageViewModel records analytics for three things: each
 * resume, taps on the cancel text, and title bar close events routed in through handleEvent.
 */
package co.evlera.account.ui.common.errorcase

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentErrorPageBinding
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState

class ErrorPageFragment :
    BaseMainFragment<WaFragmentErrorPageBinding>(WaFragmentErrorPageBinding::inflate) {

    /**
     * Read lazily from the fragment arguments on first access, which happens in onViewCreated.
     */
    private val args by navArgs<ErrorPageFragmentArgs>()

    private lateinit var viewModel: ErrorPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so the lateinit viewModel exists before onViewCreated and onResume use
        // it.
        initViewModel()
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory(
                    ErrorPageViewModel::class.java,
                    UserRepositoryImpl(),
                    context?.dataStore?.let { LocalRepositoryImpl(it) }
                )
            )[ErrorPageViewModel::class.java]
        collectViewModelEvent(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation message becomes the second description text.
        val socialType = args.message ?: ""
        with(mainViewModel) {
            // Hides the back button, shows close, and puts back presses into the cancel-signup
            // mode.
            setTitleBarViewState(
                titleRes = R.string.wa_exceed_social_screen_name,
                showBackButton = false,
                showCloseButton = true,
                backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CANCEL_SIGNUP
            )
        }
        with(binding) {
            emailTextView.text = mainViewModel.email.value
            descriptionTextView2.text = socialType
            // Cancels the signup first and then logs the bottom back click.
            cancelTextView.setOnClick {
                cancelSignUp()
                viewModel.onBackClick()
            }
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            // Close is logged here and not passed on to super.handleEvent, while every other event
            // falls through to the base handling.
            Event.TitleBarCloseClick -> viewModel.onTitleBarCloseClick()
            else -> super.handleEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume, so the view event is sent again each time the fragment returns to the
        // foreground.
        viewModel.onLoginErrorView()
    }
}
