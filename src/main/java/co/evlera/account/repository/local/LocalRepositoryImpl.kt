/*
 * Keeps the signed-in user's session and profile, plus app settings, in one Preferences DataStore,
 * and exposes them as UserStore and SettingStore values. Both flows read the same dataStore.data,
 * turn an IOException into empty preferences, and pass each snapshot through a key object's
 * mapper. Writes go through dataStore.edit. Saving tokens, clearing the user or changing the API
 * server first wipes every user key except the IP country, so profile fields from the previous
 * state are not kept. Some writes then pause briefly before returning.
 */
package co.evlera.account.repository.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import co.evlera.account.defines.EvleraAccountServer
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.entity.store.SettingStore
import co.evlera.account.repository.entity.store.UserStore
import co.evlera.account.util.Logx
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LocalRepositoryImpl(
    private val dataStore: DataStore<Preferences>
) : LocalRepository {

    /*
     *  USER PREFERENCES
     */

    object UserPreferencesKeys {
        val ACCESS_TOKEN = stringPreferencesKey("USER_ACCESS_TOKEN")
        val REFRESH_TOKEN = stringPreferencesKey("USER_REFRESH_TOKEN")
        val USER_ID = stringPreferencesKey("USER_USER_ID")
        val EMAIL = stringPreferencesKey("USER_EMAIL")
        val NICKNAME = stringPreferencesKey("USER_NICKNAME")
        val IP_COUNTRY = stringPreferencesKey("USER_IP_COUNTRY")
        val JOIN_COUNTRY = stringPreferencesKey("USER_JOIN_COUNTRY")
        val SERVICE_CONNECTED = booleanPreferencesKey("USER_SERVICE_CONNECTED")

        /**
         * removeUserData clears only the keys in this list, so a user key added above but left out
         * here survives token saves, user clears and server changes.
         */
        val list: List<Preferences.Key<*>> = listOf(
            ACCESS_TOKEN,
            REFRESH_TOKEN,
            USER_ID,
            EMAIL,
            NICKNAME,
            IP_COUNTRY,
            JOIN_COUNTRY,
            SERVICE_CONNECTED
        )

        /**
         * Blank strings become null for the tokens, id, email and nickname, but become "" for the
         * two countries; e.g. a stored "  " email maps to null, while a stored "  " ipCountry maps
         * to "". serviceConnected is null until it is first written.
         */
        val mapper: (Preferences) -> UserStore = { preferences ->
            UserStore(
                accessToken = preferences[ACCESS_TOKEN]?.takeIf { it.isNotBlank() },
                refreshToken = preferences[REFRESH_TOKEN]?.takeIf { it.isNotBlank() },
                userId = preferences[USER_ID]?.takeIf { it.isNotBlank() },
                email = preferences[EMAIL]?.takeIf { it.isNotBlank() },
                nickname = preferences[NICKNAME]?.takeIf { it.isNotBlank() },
                ipCountry = preferences[IP_COUNTRY]?.takeIf { it.isNotBlank() } ?: "",
                joinCountry = preferences[JOIN_COUNTRY]?.takeIf { it.isNotBlank() } ?: "",
                serviceConnected = preferences[SERVICE_CONNECTED]
            )
        }
    }

    /**
     * The catch sits before map, so a read failure still produces a UserStore (all nulls, empty
     * countries) instead of ending the flow; any other exception reaches the collector.
     */
    private val userStoreFlow: Flow<UserStore> = dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                Logx.e("Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map(UserPreferencesKeys.mapper)

    override suspend fun collectUserFlow(block: suspend (UserStore) -> Unit) {
        // dataStore.data emits again after every change and does not complete, so this suspends
        // until the caller's coroutine is cancelled.
        userStoreFlow.collect { user ->
            block(user)
        }
    }

    override suspend fun getUserStore(): UserStore {
        // Takes the current snapshot and stops collecting.
        return userStoreFlow.first()
    }

    override suspend fun clearUserStore() {
        dataStore.edit { preferences ->
            removeUserData(preferences)
        }
        delayForFlow()
    }

    override suspend fun saveUser(
        userId: String?,
        email: String?,
        nickname: String?,
        joinCountry: String?,
        serviceConnected: Boolean?
    ): UserStore {

        Logx.xi("saveUser : userId = $userId, email=$email, nickname=$nickname, joinCountry=$joinCountry, serviceConnected=$serviceConnected")

        // edit returns the snapshot committed by this transaction, so the returned UserStore holds
        // the new values together with fields left untouched. A null argument keeps the existing
        // value, so this method cannot clear a field.
        val preferences = dataStore.edit { preferences ->
            userId?.let { preferences[UserPreferencesKeys.USER_ID] = it }
            email?.let { preferences[UserPreferencesKeys.EMAIL] = it }
            nickname?.let { preferences[UserPreferencesKeys.NICKNAME] = it }
            joinCountry?.let { preferences[UserPreferencesKeys.JOIN_COUNTRY] = it }
            serviceConnected?.let { preferences[UserPreferencesKeys.SERVICE_CONNECTED] = it }
        }
        delayForFlow()

        return UserPreferencesKeys.mapper(preferences)
    }

    override suspend fun saveIpCountry(country: String?) {
        dataStore.edit { preferences ->
            Logx.xi("saveIpCountry : $country")
            // A null country is stored as "", which the mapper also reads back as "".
            preferences[UserPreferencesKeys.IP_COUNTRY] = country ?: ""
        }
    }

    override suspend fun saveToken(accessToken: String?, refreshToken: String?) {
        dataStore.edit { preferences ->
            removeUserData(preferences)
            accessToken?.let { preferences[UserPreferencesKeys.ACCESS_TOKEN] = it }
            refreshToken?.let { preferences[UserPreferencesKeys.REFRESH_TOKEN] = it }
        }
        delayForFlow()
    }

    /*
     * SETTING PREFERENCES
     */

    object SettingPreferencesKeys {
        val ACCOUNT_API_SERVER = stringPreferencesKey("ACCOUNT_API_SERVER")
        val SERVICE_SETTING_LANGUAGE = stringPreferencesKey("SERVICE_SETTING_LANGUAGE")

        val mapper: (Preferences) -> SettingStore = { preferences ->
            SettingStore(
                preferences[ACCOUNT_API_SERVER] ?: EvleraAccountServer.PRODUCT.apiServerUrl,
                preferences[SERVICE_SETTING_LANGUAGE]?.takeIf { it.isNotBlank() } ?: ""
            )
        }
    }

    private val settingStoreFlow: Flow<SettingStore> = dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                Logx.e("Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map(SettingPreferencesKeys.mapper)

    override suspend fun collectSettingFlow(block: suspend (SettingStore) -> Unit) {
        settingStoreFlow.collect { setting ->
            block(setting)
        }
    }

    override suspend fun loadServiceSettingLanguage(): String {
        return settingStoreFlow.first().serviceSettingLanguage
    }

    override suspend fun saveServiceSettingLanguage(language: String?) {
        dataStore.edit { preferences ->
            Logx.xi("saveServiceSettingLanguage : $language")
            preferences[SettingPreferencesKeys.SERVICE_SETTING_LANGUAGE] = language ?: ""
        }
    }

    override suspend fun loadApiServerUrl(): String {
        return settingStoreFlow.first().accountApiServer
    }

    override suspend fun saveApiServerUrl(url: String) {
        dataStore.edit { preferences ->
            removeUserData(preferences)
            preferences[SettingPreferencesKeys.ACCOUNT_API_SERVER] = url
        }
    }

    private suspend fun clear() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    private suspend fun remove(key: Preferences.Key<*>) {
        dataStore.edit { preferences ->
            preferences.remove(key)
        }
    }

    private suspend fun delayForFlow() {
        // Waits 50 ms after clearUserStore, saveUser and saveToken; the IP country, language and
        // server saves return without this pause.
        delay(50)
    }

    // Removes every user key except the IP country
    private fun removeUserData(preferences: MutablePreferences) {
        // Preferences keys compare by name, so this equality check excludes only the
        // USER_IP_COUNTRY entry.
        UserPreferencesKeys.list.filterNot { it == UserPreferencesKeys.IP_COUNTRY }
            .forEach { key ->
                preferences.remove(key)
            }
    }
}
