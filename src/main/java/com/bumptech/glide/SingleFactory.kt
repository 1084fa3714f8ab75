package com.bumptech.glide

import io.reactivex.Single

/** The gateway's Single for one API call, under the name the raffle entry screen uses (d_2.C). */
object SingleFactory {
    @JvmStatic
    fun create(call: Function1<*, *>): Single<*> = d_2.C(call)
}
