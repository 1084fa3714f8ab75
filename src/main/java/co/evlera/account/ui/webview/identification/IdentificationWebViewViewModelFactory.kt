/*
 * Lets ViewModelProvider build the identification view model with repositories supplied by the
 * caller instead of the EvleraService defaults.
 */
package co.evlera.account.ui.webview.identification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository

class IdentificationWebViewViewModelFactory(
    private val userRepository: UserRepository,
    private val localRepository: LocalRepository?
) : ViewModelProvider.Factory {
    /**
     * The cast holds because the isAssignableFrom check guarantees the built instance fits T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IdentificationWebViewViewModel::class.java)) {
            return IdentificationWebViewViewModel(userRepository, localRepository) as T
        }
        // Asking for any other ViewModel class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
