/*
 * Shows an error screen with the user's email, sets the title bar to an error title with only a
 * close button, and cancels sign-up from the cancel link or back press.
 */
package co.evlera.account.ui.common.errorcase

import android.os.Bundle
import android.view.View
import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentErrorNoKidsBinding
import co.evlera.account.extension.setOnClick
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.scene.main.TitleBarViewState

internal class ErrorNoKidsFragment :
    BaseMainFragment<WaFragmentErrorNoKidsBinding>(WaFragmentErrorNoKidsBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mainViewModel) {
            setTitleBarViewState(
                titleRes = R.string.wa_common_error,
                showBackButton = false,
                showCloseButton = true,
                backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CANCEL_SIGNUP
            )
        }
        with(binding) {
            // Reads the email once when the view is created; later changes to mainViewModel.email
            // are not shown.
            emailTextView.text = mainViewModel.email.value
            cancelTextView.setOnClick { cancelSignUp() }
        }
    }
}
