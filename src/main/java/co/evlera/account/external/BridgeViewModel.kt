/*
 * Supplies BridgeActivity with the SDK language. It runs GetAccountSdkLanguageUseCase in
 * viewModelScope and republishes each value through a shared flow that replays the latest one.
 * Callers start the work with getAccountSdkLanguage and read the result from language.
 */
package co.evlera.account.external

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evlera.account.EvleraService
import co.evlera.account.defines.SupportLanguage
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.usecase.GetAccountSdkLanguageUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * When the defaults are used, the repositories come from EvleraService.
 */
internal class BridgeViewModel(
    val userRepository: UserRepository = EvleraService.requireUserRepository(),
    val localRepository: LocalRepository = EvleraService.requireLocalRepository(),
) : ViewModel() {

    private val accountSdkLanguageUseCase =
        GetAccountSdkLanguageUseCase(userRepository, localRepository)
    /**
     * replay = 1 keeps the last language, so a collector that subscribes after the emission still
     * gets it.
     */
    private val languageSource: MutableSharedFlow<SupportLanguage> =
        MutableSharedFlow(replay = 1)

    val language: SharedFlow<SupportLanguage> = languageSource.asSharedFlow()

    /**
     * Each call launches a new collection of the use case's flow, so calling it twice runs two
     * collectors feeding the same flow.
     */
    fun getAccountSdkLanguage() {
        viewModelScope.launch {
            accountSdkLanguageUseCase().collect {
                languageSource.emit(it)
            }
        }
    }
}
