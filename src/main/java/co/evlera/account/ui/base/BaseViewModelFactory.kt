/*
 * Builds a view model of one fixed class by reflection, calling its constructor that takes a
 * UserRepository and a LocalRepository.
 */
package co.evlera.account.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository

class BaseViewModelFactory(val viewModelClass: Class<*>, private val userRepository: UserRepository, private val localRepository: LocalRepository?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts a request for viewModelClass itself or any supertype of it; a null
        // localRepository is passed through unchanged.
        return if (modelClass.isAssignableFrom(viewModelClass)) {
            viewModelClass.getConstructor(UserRepository::class.java, LocalRepository::class.java).newInstance(userRepository, localRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
