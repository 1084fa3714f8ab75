/*
 * Builds BridgeViewModel for a ViewModelProvider and passes the given repositories through.
 */
package co.evlera.account.external

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository

@Suppress("UNCHECKED_CAST")
internal class BridgeViewModelFactory(
    private val userRepository: UserRepository,
    private val localRepository: LocalRepository?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts any requested class that BridgeViewModel can be assigned to; any other class
        // throws.
        if (modelClass.isAssignableFrom(BridgeViewModel::class.java))
            // A null localRepository makes BridgeViewModel use its default, taken from
            // EvleraService.
            return (if (localRepository != null) BridgeViewModel(userRepository, localRepository) else BridgeViewModel(userRepository)) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
