package co.evlera.account.repository.entity.store

/** Module settings kept in the DataStore: the account API server and the service's language. */
data class SettingStore(
    val accountApiServer: String,
    val serviceSettingLanguage: String
)
