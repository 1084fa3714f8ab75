/*
 * Maps the app's backend REST API onto Kotlin methods through Retrofit annotations: each method
 * pairs an HTTP verb and a relative path with its path, query or JSON body parameters and the DTO
 * that the response is converted into. The methods are grouped by area: settings and accounts, my
 * page, shop, shipping addresses and senders, order sheets and returns, cart, surveys and payment.
 * They share no state. The Retrofit instance that builds the implementation supplies the base URL
 * and the converter. List endpoints page with a nullable lastId cursor, and several methods reuse
 * one endpoint with different body types.
 */
package co.valmetro.weply.repository.remote.config

import co.valmetro.weply.repository.remote.dto.request.AddOptionsDto
import co.valmetro.weply.repository.remote.dto.request.CancelPaymentDto
import co.valmetro.weply.repository.remote.dto.request.CartsDto
import co.valmetro.weply.repository.remote.dto.request.CheckEmailDto
import co.valmetro.weply.repository.remote.dto.request.CheckoutDto
import co.valmetro.weply.repository.remote.dto.request.ConfirmPasswordDto
import co.valmetro.weply.repository.remote.dto.request.DataDto
import co.valmetro.weply.repository.remote.dto.request.DeliveryDto
import co.valmetro.weply.repository.remote.dto.request.EmailConfirmDto
import co.valmetro.weply.repository.remote.dto.request.ExchangePaymentDto
import co.valmetro.weply.repository.remote.dto.request.LoginDto
import co.valmetro.weply.repository.remote.dto.request.LoginSocialDto
import co.valmetro.weply.repository.remote.dto.request.OrderItemsDto
import co.valmetro.weply.repository.remote.dto.request.PhoneNumberConfirmDto
import co.valmetro.weply.repository.remote.dto.request.ResetPasswordConfirmDto
import co.valmetro.weply.repository.remote.dto.request.ReturnPaymentDto
import co.valmetro.weply.repository.remote.dto.request.ReturnRefundInformationDto
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressDto
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressIdDto
import co.valmetro.weply.repository.remote.dto.request.SyvaZaDto
import co.valmetro.weply.repository.remote.dto.request.SignupDto
import co.valmetro.weply.repository.remote.dto.request.SignupServiceDto
import co.valmetro.weply.repository.remote.dto.request.SignupSocialDto
import co.valmetro.weply.repository.remote.dto.request.SurveyResultDto
import co.valmetro.weply.repository.remote.dto.request.UserArtistDto
import co.valmetro.weply.repository.remote.dto.request.UserCurrencyDto
import co.valmetro.weply.repository.remote.dto.request.UserLanguageDto
import co.valmetro.weply.repository.remote.dto.request.UserLanguageNCurrencyDto
import co.valmetro.weply.repository.remote.dto.request.UserNameDto
import co.valmetro.weply.repository.remote.dto.request.UserNotificationDto
import co.valmetro.weply.repository.remote.dto.request.UserPasswordDto
import co.valmetro.weply.repository.remote.dto.request.ValidPhoneNumberDto
import co.valmetro.weply.repository.remote.dto.request.ValueVerifyDto
import co.valmetro.weply.repository.remote.dto.response.AvailableShippingCountryCodesDto
import co.valmetro.weply.repository.remote.dto.response.BadgeDto
import co.valmetro.weply.repository.remote.dto.response.CSCenterDescriptionsDto
import co.valmetro.weply.repository.remote.dto.response.CancelInformationDto
import co.valmetro.weply.repository.remote.dto.response.CategoriesDto
import co.valmetro.weply.repository.remote.dto.response.CheckMembershipDto
import co.valmetro.weply.repository.remote.dto.response.CheckoutResultDto
import co.valmetro.weply.repository.remote.dto.response.CompaniesDto
import co.valmetro.weply.repository.remote.dto.response.CurrencyCodesDto
import co.valmetro.weply.repository.remote.dto.response.ExchangeInformationDto
import co.valmetro.weply.repository.remote.dto.response.ExistsUserDto
import co.valmetro.weply.repository.remote.dto.response.FileInformationDto
import co.valmetro.weply.repository.remote.dto.response.KoreaAddressesDto
import co.valmetro.weply.repository.remote.dto.response.LanguageCodesDto
import co.valmetro.weply.repository.remote.dto.response.LoginResultDto
import co.valmetro.weply.repository.remote.dto.response.MainteancePropertyDto
import co.valmetro.weply.repository.remote.dto.response.MyInformationDto
import co.valmetro.weply.repository.remote.dto.response.NXActivitiesDto
import co.valmetro.weply.repository.remote.dto.response.NXCashesDto
import co.valmetro.weply.repository.remote.dto.response.NXRewardsDto
import co.valmetro.weply.repository.remote.dto.response.OrderCheckoutDto
import co.valmetro.weply.repository.remote.dto.response.OrderDetailDto
import co.valmetro.weply.repository.remote.dto.response.OrderSheetsDto
import co.valmetro.weply.repository.remote.dto.response.PayPalTokenDto
import co.valmetro.weply.repository.remote.dto.response.ReminderDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeOrderDetailDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeOrderSheetsDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeTrackingDto
import co.valmetro.weply.repository.remote.dto.response.ReturnInformationDto
import co.valmetro.weply.repository.remote.dto.response.RewardResultDto
import co.valmetro.weply.repository.remote.dto.response.SaleCategoriesDto
import co.valmetro.weply.repository.remote.dto.response.SaleDetailDto
import co.valmetro.weply.repository.remote.dto.response.ShippingCompanyInfoDto
import co.valmetro.weply.repository.remote.dto.response.ShippingCountriesDto
import co.valmetro.weply.repository.remote.dto.response.ShippingGroupsDto
import co.valmetro.weply.repository.remote.dto.response.ShopDto
import co.valmetro.weply.repository.remote.dto.response.SurveyDto
import co.valmetro.weply.repository.remote.dto.response.SurveyEntryDto
import co.valmetro.weply.repository.remote.dto.response.SurveyQRCodeDto
import co.valmetro.weply.repository.remote.dto.response.TrackingDto
import co.valmetro.weply.repository.remote.dto.response.UserMeDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingAddressDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingAddressesDto
import co.valmetro.weply.repository.remote.dto.response.UserSyvaZaDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingSendersDto
import co.valmetro.weply.repository.remote.dto.response.VerifyPhoneNumberDto

import retrofit2.Call

import kotlin.Unit

import okhttp3.MultipartBody.Part as MultipartPart
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit generates the implementation at runtime. Calling a method only builds a Call, and no
 * request is sent until the caller executes or enqueues it; each Call can be run once.
 */
interface BeNXMobileService {

    /* user */

    @GET("api/v1/settings/currencies")
    fun getCurrencies(): Call<CurrencyCodesDto>

    @GET("api/v1/settings/languages")
    fun getLanguages(): Call<LanguageCodesDto>

    @GET("api/v1/settings/artists")
    fun getArtists(): Call<CompaniesDto>

    /**
     * Posts the email inside CheckEmailDto and reads the answer back as ExistsUserDto rather than
     * as a bare flag.
     */
    @POST("api/v1/users/check-email")
    fun checkEmail(@Body checkEmailDto: CheckEmailDto): Call<ExistsUserDto>

    /**
     * signUp is overloaded: this form posts SignupDto to users/signup, while the SignupSocialDto
     * form below goes to users/social/signup. Kotlin picks the endpoint from the argument's static
     * type, so passing the wrong DTO silently hits the other path.
     */
    @POST("api/v1/users/signup")
    fun signUp(@Body signupDto: SignupDto): Call<Any>

    @POST("api/v1/users/signup/service")
    fun serviceSignup(@Body signupServiceDto: SignupServiceDto): Call<Any>

    /**
     * login is overloaded the same way: LoginDto goes to users/login and LoginSocialDto goes to
     * users/social/login, and both read back LoginResultDto.
     */
    @POST("api/v1/users/login")
    fun login(@Body loginDto: LoginDto): Call<LoginResultDto>

    @POST("api/v1/users/social/login")
    fun login(@Body loginSocialDto: LoginSocialDto): Call<LoginResultDto>

    /**
     * Connect and disconnect take the same LoginSocialDto as social login, so a field added to
     * that class is sent to all three endpoints.
     */
    @POST("api/v1/users/social/connect")
    fun connectSocial(@Body loginSocialDto: LoginSocialDto): Call<Any>

    @POST("api/v1/users/social/disconnect")
    fun disconnectSocial(@Body loginSocialDto: LoginSocialDto): Call<Any>

    @POST("api/v1/users/social/signup")
    fun signUp(@Body signupSocialDto: SignupSocialDto): Call<Any>

    /**
     * Email confirmation reads back the same LoginResultDto type as login.
     */
    @POST("api/v1/users/verify/email/confirm")
    fun verifyEmail(@Body emailConfirmDto: EmailConfirmDto): Call<LoginResultDto>

    /**
     * The send and confirm paths form a pair under api/v1/verify/phone, not under
     * api/v1/users/verify like the email flows. Send reads back VerifyPhoneNumberDto and confirm
     * posts PhoneNumberConfirmDto.
     */
    @POST("api/v1/verify/phone/send")
    fun requestVerify(@Body validPhoneNumberDto: ValidPhoneNumberDto): Call<VerifyPhoneNumberDto>

    /**
     * Call<Unit> gives callers no payload, only the success or failure of the HTTP exchange.
     */
    @POST("api/v1/verify/phone/confirm")
    fun verifyPhoneNumberConfirm(@Body phoneNumberConfirmDto: PhoneNumberConfirmDto): Call<Unit>

    @GET("api/v1/users/logout")
    fun logout(): Call<Any>

    /**
     * resendVerifyEmail and resetPassword send the same ValueVerifyDto with PUT to different
     * paths, so the path alone selects the action.
     */
    @PUT("api/v1/users/verify/resend")
    fun resendVerifyEmail(@Body valueVerifyDto: ValueVerifyDto): Call<Any>

    @PUT("api/v1/users/verify/password/reset-request")
    fun resetPassword(@Body valueVerifyDto: ValueVerifyDto): Call<Any>

    /**
     * Pairs with the reset-request call above, but uses POST and a ResetPasswordConfirmDto body.
     */
    @POST("api/v1/users/verify/password/reset")
    fun verifyResetPassword(@Body resetPasswordConfirmDto: ResetPasswordConfirmDto): Call<Any>

    @POST("api/v1/user/password/confirm")
    fun confirmPassword(@Body confirmPasswordDto: ConfirmPasswordDto): Call<Any>

    /**
     * ResponseBody bypasses the JSON converter, so the key arrives as a raw body. The caller must
     * read it and close it.
     */
    @GET("api/v1/users/auth/pubkey")
    fun getPublicKey(): Call<ResponseBody>

    /* my */

    @GET("api/v1/users/me")
    fun getUserMe(): Call<UserMeDto>

    @GET("api/v1/my")
    fun getMyInformation(): Call<MyInformationDto>

    /**
     * Paged by cursor: Retrofit omits a query whose value is null. For example, getNXCash(null)
     * requests my/cash/history and getNXCash(42) requests my/cash/history?lastId=42.
     */
    @GET("api/v1/my/cash/history")
    fun getNXCash(@Query("lastId") lastId: Long?): Call<NXCashesDto>

    @GET("api/v1/my/rewards")
    fun getNXReward(@Query("lastId") lastId: Long?): Call<NXRewardsDto>

    /**
     * Both queries are optional and each null one is dropped, so getNXActivities(7, null) sends
     * only labelArtistId=7.
     */
    @GET("api/v1/my/activities")
    fun getNXActivities(
        @Query("labelArtistId") labelArtistId: Long?,
        @Query("lastId") lastId: Long?
    ): Call<NXActivitiesDto>

    /**
     * updateUserMe has seven overloads on one PUT endpoint. The body class chosen at the call site
     * decides which fields are serialized, and every overload reads back UserMeDto.
     */
    @PUT("api/v1/users/me")
    fun updateUserMe(@Body userLanguageNCurrencyDto: UserLanguageNCurrencyDto): Call<UserMeDto>

    @PUT("api/v1/users/me")
    fun updateUserMe(@Body userPasswordDto: UserPasswordDto): Call<UserMeDto>

    @PUT("api/v1/users/me")
    fun updateUserMe(@Body userNotificationDto: UserNotificationDto): Call<UserMeDto>

    @PUT("api/v1/users/me")
    fun updateUserMe(@Body userNameDto: UserNameDto): Call<UserMeDto>

    @PUT("api/v1/users/me")
    fun updateUserMe(@Body userCurrencyDto: UserCurrencyDto): Call<UserMeDto>

    @PUT("api/v1/users/me")
    fun updateUserMe(@Body userLanguageDto: UserLanguageDto): Call<UserMeDto>

    @PUT("api/v1/users/me")
    fun updateUserMe(@Body userArtistDto: UserArtistDto): Call<UserMeDto>

    /* shop */

    @GET("api/v1/shop/{artistId}")
    fun getShop(@Path("artistId") artistId: Long): Call<ShopDto>

    @GET("api/v1/sales/{saleId}")
    fun getShopSaleDetail(@Path("saleId") saleId: Long): Call<SaleDetailDto>

    @POST("api/v1/order/checkout")
    fun getOrderCheckout(@Body orderItemsDto: OrderItemsDto): Call<OrderCheckoutDto>

    @GET("api/v1/shop/{artistId}/categories")
    fun getShopCategories(@Path("artistId") artistId: Long): Call<CategoriesDto>

    /**
     * Both ids fill path segments in order, so (3, 10) requests shop/3/categories/10.
     */
    @GET("api/v1/shop/{artistId}/categories/{categoryId}")
    fun getShopCategoryProducts(
            @Path("artistId") artistId: Long,
            @Path("categoryId") categoryId: Long
    ): Call<SaleCategoriesDto>

    @GET("api/v1/app-property/key/maintenance")
    fun getMainteanceProperty(): Call<MainteancePropertyDto>

    /**
     * The request ReminderDto is written fully qualified because the response ReminderDto is
     * imported under the same simple name. getReminder below reads that response type from the
     * same path with GET.
     */
    @POST("api/v1/sales/{saleId}/reminder")
    fun setReminder(@Path("saleId") saleId: Long,
                    @Body reminderDto: co.valmetro.weply.repository.remote.dto.request.ReminderDto): Call<Any>

    @GET("api/v1/sales/{saleId}/reminder")
    fun getReminder(@Path("saleId") saleId: Long): Call<ReminderDto>

    /* shipping address */

    @GET("api/v1/users/me/shipping-address-list")
    fun getUserShippingAddressList(): Call<UserShippingAddressesDto>

    /**
     * This overload is scoped to one shipping group through the path. The no-argument form above
     * requests the list without any group segment.
     */
    @GET("api/v1/users/me/{shippingGroupId}/shipping-address-list")
    fun getUserShippingAddressList(
            @Path("shippingGroupId") shippingGroupId: Long
    ): Call<UserShippingAddressesDto>

    /**
     * Addresses for an existing order are keyed by the order sheet number in the path rather than
     * by the signed-in user's path.
     */
    @GET("api/v1/order/{orderSheetNumber}/shipping-address-list")
    fun getOrderShippingAddressList(
        @Path("orderSheetNumber") orderSheetNumber: Long
    ): Call<UserShippingAddressesDto>

    /**
     * Sends only an address id in ShippingAddressIdDto. updateReturnExchangeShippingAddress uses
     * the same body type to change the address of a return.
     */
    @PUT("api/v1/order/{orderSheetNumber}/shipping-address")
    fun updateOrderShippingAddress(
        @Path("orderSheetNumber") orderSheetNumber: Long,
        @Body shippingAddressIdDto: ShippingAddressIdDto
    ): Call<Any>

    /**
     * Add and edit share ShippingAddressDto, with edit putting the id in the path, and both read
     * back UserShippingAddressDto.
     */
    @POST("api/v1/users/me/shipping-address")
    fun addShippingAddress(@Body shippingAddressDto: ShippingAddressDto): Call<UserShippingAddressDto>

    @PUT("api/v1/users/me/shipping-address/{shippingAddressId}")
    fun editShippingAddress(
            @Path("shippingAddressId") shippingAddressId: Long,
            @Body shippingAddressDto: ShippingAddressDto
    ): Call<UserShippingAddressDto>

    @DELETE("api/v1/users/me/shipping-address/{shippingAddressId}")
    fun deleteShippingAddress(
        @Path("shippingAddressId") shippingAddressId: Long
    ): Call<Any>

    /* shipping sender */
    @GET("api/v1/users/me/shipping-sender-list")
    fun getUserSyvaZaList(): Call<UserShippingSendersDto>

    /**
     * Sender records follow the address calls: add, edit with the id in the path, and delete, each
     * reading back UserSyvaZaDto. The list comes back as UserShippingSendersDto.
     */
    @POST("api/v1/users/me/shipping-sender")
    fun addSyvaZa(@Body syvaZaDto: SyvaZaDto): Call<UserSyvaZaDto>

    @PUT("api/v1/users/me/shipping-sender/{syvaZaId}")
    fun editSyvaZa(
        @Path("syvaZaId") syvaZaId: Long,
        @Body syvaZaDto: SyvaZaDto
    ): Call<UserSyvaZaDto>

    /**
     * Delete declares a UserSyvaZaDto response, unlike deleteShippingAddress, which declares
     * Call<Any>.
     */
    @DELETE("api/v1/users/me/shipping-sender/{syvaZaId}")
    fun deleteSyvaZa(
        @Path("syvaZaId") syvaZaId: Long
    ): Call<UserSyvaZaDto>

    /*order sheet*/
    @POST("api/v1/order/{orderSheetNumber}/cancel")
    fun cancelPayments( @Path("orderSheetNumber") orderSheetNumber: Long,
                        @Body cancelPaymentDto: CancelPaymentDto): Call<Unit>

    /**
     * Cancel, return and exchange each pair an info GET with a POST that submits the request for
     * the same order sheet number. cancelPayments declares Unit, while the return and exchange
     * submissions declare Any.
     */
    @GET("api/v1/order/{orderSheetNumber}/cancel-info")
    fun cancelInformationPayments(@Path ("orderSheetNumber") orderSheetNumber: Long) : Call<CancelInformationDto>

    @POST("api/v1/order/{orderSheetNumber}/return")
    fun returnPayments( @Path("orderSheetNumber") orderSheetNumber: Long,
                        @Body returnPaymentDto: ReturnPaymentDto): Call<Any>

    @GET("api/v1/order/{orderSheetNumber}/return-info")
    fun returnInformationPayments(@Path ("orderSheetNumber") orderSheetNumber: Long) : Call<ReturnInformationDto>

    @POST("api/v1/order/{orderSheetNumber}/exchange")
    fun exchangePayments( @Path("orderSheetNumber") orderSheetNumber: Long,
                        @Body exchangePaymentDto: ExchangePaymentDto): Call<Any>

    @GET("api/v1/order/{orderSheetNumber}/exchange-info")
    fun exchangeInformationPayments(@Path ("orderSheetNumber") orderSheetNumber: Long) : Call<ExchangeInformationDto>

    /**
     * Request and response types are both called ReturnRefundInformationDto, so the response type
     * is written fully qualified. POST is used because a body cannot go with GET in Retrofit.
     */
    @POST("api/v1/order/{orderSheetNumber}/refund-info")
    fun refundInformationReturnPayments( @Path("orderSheetNumber") orderSheetNumber: Long,
    @Body returnRefundInformationDto: ReturnRefundInformationDto) : Call<co.valmetro.weply.repository.remote.dto.response.ReturnRefundInformationDto>

    /* cart */

    @GET("api/v1/cart")
    fun getCarts(@Query("shippingCountryCode") shippingCountryCode: String?): Call<ShippingGroupsDto>

    /**
     * Cart items are added with AddOptionsDto, updated together with CartsDto on the same path,
     * and deleted one at a time by cartItemId. getCarts above drops shippingCountryCode from the
     * query when it is null.
     */
    @POST("api/v1/cart")
    fun addCart(@Body addOptionsDto: AddOptionsDto): Call<Any>

    @PUT("api/v1/cart")
    fun updateCarts(@Body cartsDto: CartsDto): Call<Any>

    @DELETE("api/v1/cart/{cartItemId}")
    fun deleteCart(@Path("cartItemId") cartItemId: Long): Call<Any>

    /**
     * Order sheets page with the same nullable lastId cursor as the my-page lists.
     */
    @GET("api/v1/order")
    fun getOrderSheets(@Query("lastId") lastId: Long?): Call<OrderSheetsDto>

    @GET("api/v1/order/{orderSheetNumber}")
    fun getOrderDetail(@Path("orderSheetNumber") orderSheetNumber: Long): Call<OrderDetailDto>

    /**
     * Here the segment after order/ holds an order item id, whereas getOrderDetail puts an order
     * sheet number in that same slot.
     */
    @GET("api/v1/order/{orderItemId}/tracking")
    fun getOrderTracking(@Path("orderItemId") orderItemId: Long): Call<TrackingDto>

    /**
     * Return and exchange records are paged by lastId. After that, each is addressed by returnId
     * for detail, for cancellation through DELETE and for a change of address.
     */
    @GET("api/v1/return-exchange")
    fun getReturnExchangeOrderSheets(@Query("lastId") lastId: Long?): Call<ReturnExchangeOrderSheetsDto>

    @GET("api/v1/return-exchange/{returnId}")
    fun getReturnExchangeOrderDetail(@Path("returnId") returnId: Long): Call<ReturnExchangeOrderDetailDto>

    /**
     * Both ids are needed in this order, so (1001, 55) requests return-exchange/1001/55/tracking.
     */
    @GET("api/v1/return-exchange/{orderSheetNumber}/{orderItemId}/tracking")
    fun getReturnExchangeTracking(@Path("orderSheetNumber") orderSheetNumber: Long, @Path("orderItemId") orderItemId: Long): Call<ReturnExchangeTrackingDto>

    @DELETE("api/v1/return-exchange/{returnId}")
    fun cancelReturnExchange(@Path ("returnId") returnId: Long) : Call<Any>

    @PUT("api/v1/return-exchange/{returnId}/shipping-address")
    fun updateReturnExchangeShippingAddress(
            @Path("returnId") returnId: Long,
            @Body shippingAddressIdDto: ShippingAddressIdDto
    ): Call<Any>

    /**
     * Countries are looked up per shipping group. getShippingCountry further down reads the
     * cart-level list without a group id.
     */
    @GET("api/v1/order/shipping/{shippingGroupId}")
    fun getShippingCountries(@Path("shippingGroupId") shippingGroupId: Long): Call<ShippingCountriesDto>

    @POST("api/v1/order/shipping/delivery")
    fun getShippingCompanyInfo(@Body deliveryDto: DeliveryDto): Call<ShippingCompanyInfoDto>

    @GET("api/v1/new-badge")
    fun getBadge(): Call<BadgeDto>

    /**
     * Posts DataDto to obtain SurveyQRCodeDto. rewardQRCode further down instead takes a hash code
     * in the path and reads back a reward.
     */
    @POST("api/v1/qr")
    fun getSurveyQRCode(@Body dataDto: DataDto): Call<SurveyQRCodeDto>

    /**
     * languageCode is non-null, so it is always sent as a query parameter, unlike the nullable
     * cursor queries.
     */
    @GET("api/v1/survey/{surveyId}")
    fun getSurvey(@Path("surveyId") surveyId: Long, @Query("languageCode") languageCode: String): Call<SurveyDto>

    @GET("api/v1/survey/{surveyId}/entry")
    fun getSurveyEntry(@Path("surveyId") surveyId: Long): Call<SurveyEntryDto>

    /**
     * Submitting survey results reads back RewardResultDto, the same type that rewardQRCode
     * returns.
     */
    @POST("api/v1/survey")
    fun updateSurvey(@Body surveyResultDto: SurveyResultDto): Call<RewardResultDto>

    // The full request address is supplied by the caller
    @GET
    fun getSuggestAddresses(
        @Url url: String
    ): Call<KoreaAddressesDto>

    @Multipart
    @POST("fileuploader/api/v1/upload ")
    fun uploadFile(@Part file: MultipartPart): Call<FileInformationDto>

    /**
     * Retrofit percent-encodes path values by default, so reserved characters in the hash code
     * stay within one segment.
     */
    @GET("api/v1/qr/{hashCode}/reward")
    fun rewardQRCode(@Path("hashCode") hashCode: String): Call<RewardResultDto>

    @GET("api/v1/cart/shipping-country")
    fun getShippingCountry(): Call<AvailableShippingCountryCodesDto>

    @GET("api/v1/cs-center/detail")
    fun getCSCenterDescriptions(): Call<CSCenterDescriptionsDto>

    /**
     * getPayPalToken and checkoutPayPal both sit under PayPal paths. checkoutFree posts the same
     * CheckoutDto to order/only with no nonce.
     */
    @GET("api/v1/pg/paypal/token")
    fun getPayPalToken(): Call<PayPalTokenDto>

    /**
     * The nonce is percent-encoded into a single path segment, and the order details go in
     * CheckoutDto.
     */
    @POST("api/v1/order/paypal/{nonce}")
    fun checkoutPayPal(
        @Path("nonce") nonce: String,
        @Body checkoutDto: CheckoutDto
    ): Call<CheckoutResultDto>

    @POST("api/v1/order/only")
    fun checkoutFree(@Body checkoutDto: CheckoutDto): Call<CheckoutResultDto>

    /**
     * artistId is non-null, so this query is always sent.
     */
    @GET("api/v1/users/evlera-signup-status")
    fun checkMembership(@Query("artistId") artistId: Long): Call<CheckMembershipDto>
}
