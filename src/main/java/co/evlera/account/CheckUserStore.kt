package co.evlera.account

import co.evlera.account.repository.domain.LocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Clears the stored user data when the user store holds no Evlera token.
internal suspend fun checkUserStore(repository: LocalRepository) {
    // The store is read on the IO dispatcher, and data is cleared only when no Evlera token is
    // present.
    withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
        val userStore = repository.getUserStore()
        if (!userStore.hasEvleraToken()) {
            EvleraService.clearUserData()
        }
    }
}
