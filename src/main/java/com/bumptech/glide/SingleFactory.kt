package com.bumptech.glide

import api.ApiGateway
import io.reactivex.Single

/** The gateway's Single for one API call, under the name the raffle entry screen uses (ApiGateway.call). */
object SingleFactory {
    @JvmStatic
    fun create(call: Function1<*, *>): Single<*> = ApiGateway.call(call)
}
