package shop.detail.callbacks

import android.content.Context
import api.ApiGateway
import api.WeplyApi
import app.data.mapping.RaffleEntryRequest
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.EvleraToken
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.repository.remote.dto.request.AddOptionsDto
import io.reactivex.Single

/** The sale detail from the shop server (the one-id call of kind 13). */
class SaleRepository {
    @Suppress("UNCHECKED_CAST")
    fun getSaleDetail(saleId: Long): Single<SaleDetail> = ApiGateway.call(RaffleEntryRequest(saleId, 13)) as Single<SaleDetail>
}

/** Adds the chosen options to the user's cart on the shop server. */
class CartRepository {
    @Suppress("UNCHECKED_CAST")
    fun addOptions(dto: AddOptionsDto): Single<Any> = ApiGateway.call { api: Any? -> (api as WeplyApi).addCartOptions(dto) } as Single<Any>
}

/**
 * Signs the user in through the account module: succeeds with the token once signed in, fails when
 * the sign-in is cancelled or fails.
 */
fun signIn(context: Context): Single<EvleraToken> = Single.create { emitter ->
    EvleraAccountClient.signIn(context, object : EvleraAccountListener.SignInListener {
        override fun onSuccess(value: EvleraToken) = emitter.onSuccess(value)
        override fun onCancel() = emitter.tryOnError(IllegalStateException("sign-in cancelled")).let { }
        override fun onError(e: Exception) = emitter.tryOnError(e).let { }
    })
}
