/*
 * Shows the error screen for an account whose social connections are exceeded, with the user's
 * email and a title naming the social type, and logs analytics for each visit and exit. The view
 * model is built in onCreate, and the email and social type are read from the shared
 * mainViewModel; onViewCreated then sets up the title bar and the back button. onResume reports
 * each display of the screen.
 */
package co.evlera.account.ui.common.errorcase

import android.os.Bundle
import android.view.View
import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentExceedSocialConnectionBinding
import co.evlera.account.defines.SocialType
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import androidx.lifecycle.ViewModelProvider

internal class ExceedSocialConnectionFragment :
    BaseMainFragment<WaFragmentExceedSocialConnectionBinding>(WaFragmentExceedSocialConnectionBinding::inflate) {

    /**
     * Set in onCreate, so any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ExceedSocialConnectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun handleEvent(event: Event) {
        // A close click is only logged here and is not passed to super; every other event gets the
        // base handling.
        when (event) {
            is Event.TitleBarCloseClick -> viewModel.onTitleBarCloseClick()
            else -> super.handleEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the view event is logged each time the screen comes back
        // to the foreground, not once.
        viewModel.onExceedSocialConnectionView()
    }

    private fun initViewModel() {
        val userRepository = UserRepositoryImpl()
        // This is null when the fragment has no context or the context has no dataStore, and the
        // view model accepts a null repository.
        val localRepository = context?.dataStore?.let { LocalRepositoryImpl(it) }
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory(ExceedSocialConnectionViewModel::class.java, userRepository, localRepository)
        ).get(ExceedSocialConnectionViewModel::class.java).also { collectViewModelEvent(it) }
        // The cast fails if socialType does not yet hold a SocialType, so mainViewModel must have
        // it set before this fragment is created.
        viewModel.setAnalytics(mainViewModel.socialType.value as SocialType)

        repeatOnStarted {
            mainViewModel.email.collect {
                binding.emailTextView.text = it
            }
        }
        repeatOnStarted {
            mainViewModel.socialType.collect { type ->
                binding.titleTextView.text = getString(R.string.wa_exceed_social_connection_title).format(type.name)
            }
        }
    }

    private fun initView() {
        mainViewModel.setTitleBarViewState(
            titleRes = R.string.wa_common_error, showBackButton = false, showCloseButton = true, backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CLOSE
        )

        // Each tap first runs the base fragment's cancelSignUp and then logs the back click.
        binding.goBackButton.setOnClick {
            cancelSignUp()
            viewModel.onBackClick()
        }
    }
}
