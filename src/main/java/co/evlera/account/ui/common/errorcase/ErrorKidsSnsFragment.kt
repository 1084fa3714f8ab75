/*
 * Shows an error screen whose cancel link and title-bar close button are routed to an
 * ErrorPageViewModel. onCreate builds that view model from a user repository and a local
 * repository. onViewCreated configures the shared title bar and the cancel click. onResume
 * notifies the view model each time the screen becomes visible. Title-bar events arrive through
 * handleEvent, which handles only the close click here.
 */
package co.evlera.account.ui.common.errorcase

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.databinding.WaFragmentErrorKidsSnsBinding
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState

internal class ErrorKidsSnsFragment :
    BaseMainFragment<WaFragmentErrorKidsSnsBinding>(WaFragmentErrorKidsSnsBinding::inflate) {

    private lateinit var errorPageViewModel: ErrorPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userRepository = UserRepositoryImpl()
        // Null when the fragment has no context or dataStore yields null; the factory then
        // receives a null local repository.
        val localRepository = context?.dataStore?.run(::LocalRepositoryImpl)
        errorPageViewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory(
                    ErrorPageViewModel::class.java,
                    userRepository,
                    localRepository
                )
            )
                .get(ErrorPageViewModel::class.java)
                .apply(::collectViewModelEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.mainViewModel.setTitleBarViewState(
            showBackButton = false,
            showCloseButton = true,
            backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CLOSE,
            showLogo = true
        )
        with(binding) {
            cancelTextView.setOnClick {
                cancelSignUp()
                errorPageViewModel.onBackClick()
            }
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            // Every other event goes to the base class handler, so shared title-bar handling keeps
            // working.
            Event.TitleBarCloseClick -> errorPageViewModel.onTitleBarCloseClick()
            else -> super.handleEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the background, not only on first display.
        errorPageViewModel.onLoginErrorView()
    }
}
