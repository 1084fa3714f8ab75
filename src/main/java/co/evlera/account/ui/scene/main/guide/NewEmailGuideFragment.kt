/*
 * Shows the new-email sign-up guide with the email held by the shared main view model, and offers
 * sign-up or cancel. The shared main view model drives sign-up state, the title bar and
 * cancelling. A screen-scoped NewEmailGuideViewModel created in onCreate is told about each view
 * and click, so onCreate must run before the click handlers are set in onViewCreated.
 */
package co.evlera.account.ui.scene.main.guide

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentNewEmailGuideBinding
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState

class NewEmailGuideFragment : BaseMainFragment<WaFragmentNewEmailGuideBinding>(WaFragmentNewEmailGuideBinding::inflate) {

    private lateinit var viewModel: NewEmailGuideViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory(
                NewEmailGuideViewModel::class.java,
                UserRepositoryImpl(),
                context?.dataStore?.let { LocalRepositoryImpl(it) }
            )
        ).get(NewEmailGuideViewModel::class.java)

        collectViewModelEvent(viewModel)

        // Because this is called from onCreate, it runs once for each fragment instance and not
        // each time the view is rebuilt.
        mainViewModel.startSignUpByEmail()

        repeatOnStarted {
            mainViewModel.email.collect {
                binding.emailTextView.text = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.setTitleBarViewState(
            R.string.wa_sign_up_screen_name,
            true,
            true,
            TitleBarViewState.BackPressMode.BACK_TO_CANCEL_SIGNUP
        )

        binding.signUpButton.setOnClick {
            // Sign-up moves on to the password screen and then records the click.
            navigateTo(R.id.waCreatePasswordFragment)

            viewModel.onSignUpClick()
        }

        binding.cancelTextView.setOnClick {
            cancelSignUp()

            viewModel.onCancelClick()
        }
    }

    override fun handleEvent(event: Event) {
        // The title-bar close is only tracked here and is not passed to super, so the base
        // handling does not run for it.
        return if (event is Event.TitleBarCloseClick) {
            viewModel.onTitleBarCloseClick()
        } else {
            super.handleEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()

        // In onResume the view event fires each time the screen comes back to the foreground.
        viewModel.onNewEmailGuideView()
    }

    override fun onStart() {
        super.onStart()
    }
}
