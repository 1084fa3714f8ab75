/*
 * Declares local storage calls that save and load tokens, user fields, the API server url, IP
 * country and service language, plus two collectors that pass each emitted UserStore or
 * SettingStore to a caller block.
 */
package co.evlera.account.repository.domain

import co.evlera.account.repository.entity.store.SettingStore
import co.evlera.account.repository.entity.store.UserStore

interface LocalRepository {
    suspend fun getUserStore(): UserStore
    suspend fun saveToken(
        accessToken: String?,
        refreshToken: String?
    )
    suspend fun saveApiServerUrl(apiServerUrl: String)
    suspend fun loadApiServerUrl(): String?
    suspend fun saveIpCountry(country: String? = null)
    /**
     * Each parameter defaults to null, so callers name only the fields they pass; the call returns
     * a UserStore.
     */
    suspend fun saveUser(
        userId: String? = null,
        email: String? = null,
        nickname: String? = null,
        joinCountry: String? = null,
        serviceConnected: Boolean? = null
    ): UserStore
    suspend fun clearUserStore()
    suspend fun loadServiceSettingLanguage(): String
    suspend fun saveServiceSettingLanguage(languageCode: String?)
    /**
     * The block runs with each store in turn.
     */
    suspend fun collectUserFlow(block: suspend (UserStore) -> Unit)
    suspend fun collectSettingFlow(block: suspend (SettingStore) -> Unit)
}
