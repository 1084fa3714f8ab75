/*
 * Immutable title bar state: optional title resource and progress, button and logo flags, and a
 * back-press mode. The defaults give an untitled bar that goes back to the previous screen.
 */
package co.evlera.account.ui.scene.main

import androidx.annotation.StringRes

data class TitleBarViewState(
    @StringRes val titleRes: Int? = null,
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val backPressMode: BackPressMode = BackPressMode.BACK_TO_PREVIOUS,
    val progress: Int? = null,
    val showLogo: Boolean = false
) {
    enum class BackPressMode {
        BACK_TO_PREVIOUS, BACK_TO_CANCEL_SIGNUP, BACK_TO_CANCEL_CONFIRM, BACK_TO_CLOSE
    }
}
