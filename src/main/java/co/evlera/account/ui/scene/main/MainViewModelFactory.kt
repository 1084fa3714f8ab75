/*
 * Builds MainViewModel for ViewModelProvider, handing it the user repository and the optional
 * local repository given at construction.
 */
package co.evlera.account.ui.scene.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository

class MainViewModelFactory(
    private val userRepository: UserRepository,
    private val localRepository: LocalRepository?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets MainViewModel or any supertype of it through, and every other
        // class fails here.
        if (!modelClass.isAssignableFrom(MainViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return MainViewModel(
            userRepository = userRepository,
            localRepository = localRepository
        ) as T
    }
}
