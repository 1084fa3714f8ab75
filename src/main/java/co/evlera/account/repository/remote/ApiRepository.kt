package co.evlera.account.repository.remote

import co.evlera.account.repository.remote.retrofit.EvleraAccountApi

/** Base of the remote repositories: the account API, built from the settings EvleraService made. */
abstract class ApiRepository {
    protected val api: EvleraAccountApi by lazy { EvleraAccountApi.create() }
}
