/*
 * Packs many small callbacks into one Function1, with factoryId choosing the behavior and target
 * holding the captured object. The generic invoke handles three kinds of work itself: a
 * transition-name predicate (1), finishing an activity (4) and setting a raffle answer's filename
 * (28). It also trims and converts recent products (5) and calls a service endpoint with target as
 * the request body (6–27). Ids 0, 2, 3 and any unmatched id pass the argument, cast to Throwable,
 * to the error overload. Each id requires target to have the type its branch casts to, or a
 * ClassCastException is thrown.
 */
package app.async

import android.view.View
import androidx.core.view.ViewCompat
import api.WeplyApi
import app.artist.SignInCallback
import app.artist.UserSessionCallback
import app.worker.JobBoundFuture
import app.data.mapping.ResponseMapper
import app.data.mapping.ResponseMapper2
import app.data.mapping.ShopSaleMapper
import app.data.mapping.UserMapFunction
import app.download.ShopType
import app.product.Product
import co.valmetro.weply.base.BaseSignInPresenter
import co.valmetro.weply.deeplink.DeepLinkPresenter
import co.valmetro.weply.entity.FileInformation
import co.valmetro.weply.entity.RaffleQuestion
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.repository.local.db.AppDatabase
import co.valmetro.weply.repository.remote.dto.request.AddOptionsDto
import co.valmetro.weply.repository.remote.dto.request.BillingAddressDto
import co.valmetro.weply.repository.remote.dto.request.CartItemIdsDto
import co.valmetro.weply.repository.remote.dto.request.CartItemsDto
import co.valmetro.weply.repository.remote.dto.request.CartsDto
import co.valmetro.weply.repository.remote.dto.request.DataDto
import co.valmetro.weply.repository.remote.dto.request.DeliveryDto
import co.valmetro.weply.repository.remote.dto.request.LogDto
import co.valmetro.weply.repository.remote.dto.request.OrderBillingAddressChangeDto
import co.valmetro.weply.repository.remote.dto.request.OrderItemsDto
import co.valmetro.weply.repository.remote.dto.request.OrderValidationDto
import co.valmetro.weply.repository.remote.dto.request.PayPalCheckoutDto
import co.valmetro.weply.repository.remote.dto.request.PhoneNumberConfirmDto
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressDto
import co.valmetro.weply.repository.remote.dto.request.SyvaZaDto
import co.valmetro.weply.repository.remote.dto.request.SurveyResultDto
import co.valmetro.weply.repository.remote.dto.request.UserConfigurationDto
import co.valmetro.weply.repository.remote.dto.request.UserLanguageNCurrencyDto
import co.valmetro.weply.repository.remote.dto.request.UserLocationDto
import co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto
import co.valmetro.weply.repository.remote.dto.request.ValidPhoneNumberDto
import co.valmetro.weply.repository.remote.dto.request.EvleraCardFavoriteDto
import co.valmetro.weply.screen.more.currency.RalroVelPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

internal class LambdaDispatcher(private val target: Any?, val factoryId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(factoryId) {
        0 -> {
            // Delegates to the Throwable overload and returns Unit as the callback's result.
            invoke(p1 as Throwable?)
            Unit
        }

        1 -> {
            // Acts as a predicate over map entries. It is true when the entry's view has a
            // transition name that the target collection contains.
            val entry = p1 as Map.Entry<*, *>
            val view = entry.value as View
            @Suppress("UNCHECKED_CAST")
            (target as Collection<String>).contains(ViewCompat.getTransitionName(view))
        }

        2 -> {
            invoke(p1 as Throwable?)
            Unit
        }

        3 -> {
            invoke(p1 as Throwable?)
            Unit
        }

        4 -> {
            (target as DeepLinkPresenter).activity.finishAffinity()
            Unit
        }

        5 -> {
            @Suppress("UNCHECKED_CAST")
            val productList = p1 as MutableList<Product>
            // Only the first 50 products are kept. For example, with 73 products, items 50..72 (23
            // products) are deleted from the DAO and then removed from the list, leaving 50.
            val deleteIndex = 50
            if (productList.size > deleteIndex) {
                // Only the first 50 products are kept; the rest are deleted from the database
                ArrayList<Product>().also {
                    // The tail is copied first because subList is a view, and the clear below
                    // would empty it.
                    it.addAll(productList.subList(deleteIndex, productList.size))
                    (target as AppDatabase).productDao().delete(*it.toTypedArray())
                }
                // This removes the same tail from the caller's list in place, so the caller also
                // sees it trimmed to 50.
                productList.subList(50, productList.size).clear()
            }

            val list: MutableList<RecentlyProduct> = mutableListOf()

            for (product in productList) {
                list.add(RecentlyProduct().apply {
                    artistId = product.artistId
                    // An unknown shop name makes valueOf throw. The product is still converted,
                    // with a null shop.
                    shop =  try {
                        ShopType.valueOf(product.shop)
                    } catch (e: Exception) {
                        null
                    }
                    saleId = product.saleId
                    imageUrl = product.imageUrl
                    name = product.name
                })
            }
            // Emits the converted list, in the trimmed order, as a Single.
            Single.just(list)
        }

        in 6..27 -> callService(p1 as WeplyApi)

        28 -> {
            val fileInformation = p1 as FileInformation
            (target as RaffleQuestion).subjective = fileInformation.filename
            Unit
        }

        else -> {
            // Any id not matched above, including negative ids, is treated as an error callback.
            invoke(p1 as Throwable?)
            Unit
        }
    }

    /**
     * Receives the completion cause. Null means success where the branch allows it. Id 1 and ids
     * above 3 reach the last branch, which requires e to be non-null.
     */
    fun invoke(e: Throwable?) {
        when(factoryId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val store = target as NavController<Any>
                // Put the store into its final state and release its file from the active set
                if (e != null) {
                    store.stateFlow.value = FinalState(e)
                }
                // activeFiles is shared through the companion, so changes hold activeFilesLock.
                // Removing an absent path has no effect.
                synchronized(NavController.activeFilesLock) {
                    NavController.activeFiles.remove(store.file.absolutePath)
                }
            }

            2 -> {
                // Passes the job's outcome on to the wrapped future
                val future = target as JobBoundFuture
                if (e == null) {
                    // Normal completion requires the future to already be done; otherwise require
                    // throws IllegalArgumentException.
                    require(future.underlying.isDone)
                } else if (e is CancellationException) {
                    // Cancelling the job cancels the future and allows interrupting it.
                    future.underlying.cancel(true)
                } else {
                    // Other failures report their cause when one exists, unwrapping one level. For
                    // example, a wrapper around an IOException sets the IOException.
                    future.underlying.setException(e.cause ?: e)
                }
            }

            3 -> {
                val presenter = target as BaseSignInPresenter
                // When logged in to Evlera, the presenter logs out, handling the result on the
                // main thread through SignInCallback with id 2 and errors through onSignOutError.
                // Otherwise it only updates the sign-in state to false.
                if (presenter.isEvleraLoggedIn()) {
                    presenter.domainInterface.logout()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SignInCallback(presenter, 2), UserSessionCallback.onSignOutError)
                } else {
                    presenter.updateSignInState(false)
                }
            }

            else -> (target as RalroVelPresenter).handleThrowable(e!!)
        }
    }

    /**
     * Sends target as the body of the endpoint matching factoryId. Some responses are mapped to
     * domain objects, and the rest return the raw Single. Any id other than 6–26 falls to
     * updateUserNotifications.
     */
    fun callService(service: WeplyApi): Single<*> = when (factoryId) {
        6 -> service.addCartOptions(target as AddOptionsDto)
        7 -> service.deleteCartItems(target as CartItemIdsDto)
        8 -> service.updateCart(target as CartsDto)
        9 -> service.verifyCartItems(target as CartItemsDto)
        // This call and those for ids 12 and 13 pass a mapper object directly to map, while later
        // ids wrap their mapper in a lambda.
        10 -> service.sendPhoneVerification(target as ValidPhoneNumberDto).map(ShopSaleMapper.fromVerifyPhoneNumber)
        11 -> service.confirmPhoneNumber(target as PhoneNumberConfirmDto)
        12 -> service.checkoutOrderItems(target as OrderItemsDto).map(ShopSaleMapper.fromOrderCheckout)
        13 -> service.changeOrderBillingAddress(target as OrderBillingAddressChangeDto).map(ShopSaleMapper.fromBillingAddressSalesTax)
        14 -> service.getShippingCompanyInfo(target as DeliveryDto).map { ResponseMapper.SHIPPING_COMPANY_INFO(it) }
        15 -> service.validateOrder(target as OrderValidationDto)
        16 -> service.approvePayPalCheckout(target as PayPalCheckoutDto).map { ResponseMapper.CHECKOUT_RESULT(it) }
        17 -> service.updateEvleraCardFavorite(target as EvleraCardFavoriteDto)
        18 -> service.sendLog(target as LogDto)
        19 -> service.createSurveyQrCode(target as DataDto).map { ResponseMapper2.surveyQRCodeMapper(it) }
        20 -> service.submitSurveyResult(target as SurveyResultDto).map { ResponseMapper2.rewardResultMapper(it) }
        21 -> service.createBillingAddress(target as BillingAddressDto).map { UserMapFunction.BILLING_ADDRESS_ALT(it) }
        22 -> service.createShippingAddress(target as ShippingAddressDto).map { UserMapFunction.SHIPPING_ADDRESS_ALT(it) }
        23 -> service.createSyvaZa(target as SyvaZaDto).map { UserMapFunction.SHIPPING_SENDER_ALT(it) }
        24 -> service.updateUserConfiguration(target as UserConfigurationDto).map { UserMapFunction.USER_ME_ALT(it) }
        25 -> service.updateUserLanguageAndCurrency(target as UserLanguageNCurrencyDto).map { UserMapFunction.USER_ME_ALT_2(it) }
        26 -> service.updateUserLocation(target as UserLocationDto).map { UserMapFunction.USER_ME_DEFAULT(it) }
        else -> service.updateUserNotifications(target as UserNotificationsDto)
    }
}
