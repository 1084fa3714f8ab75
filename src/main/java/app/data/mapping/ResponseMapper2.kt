/*
 * Maps app-configuration and shop responses from WeplyApi, where one integer selector decides
 * whether an instance loads or unwraps. Loader selectors call request, which issues one service
 * call and maps the returned Single through StringFormatter.mapChecked with an IndexedMapper
 * wrapping the matching unwrapping instance. Unwrapping selectors take a response DTO and return
 * one of its properties. The companion object holds a shared instance for every selector from 0 to
 * 29, plus aliases, so callers pass these instances around as Kotlin functions instead of
 * constructing new ones. The selector is the only link between a loader, its mapper and its
 * branch, so the numbering in request, invoke and the companion must stay in step.
 */
package app.data.mapping

import api.WeplyApi
import app.format.StringFormatter
import io.reactivex.Single as SingleResult
import app.support.LambdaBase
import co.valmetro.weply.repository.remote.dto.response.AppSunsetPropertyDto
import co.valmetro.weply.repository.remote.dto.response.CategoriesDto
import co.valmetro.weply.repository.remote.dto.response.MainteancePropertyDto
import co.valmetro.weply.repository.remote.dto.response.NotificationsDto
import co.valmetro.weply.repository.remote.dto.response.PickupGuidesDto
import co.valmetro.weply.repository.remote.dto.response.ReminderDto
import co.valmetro.weply.repository.remote.dto.response.RewardResultDto
import co.valmetro.weply.repository.remote.dto.response.SaleCategoriesDto
import co.valmetro.weply.repository.remote.dto.response.SaleDetailDto
import co.valmetro.weply.repository.remote.dto.response.ShopDto
import co.valmetro.weply.repository.remote.dto.response.SurveyDto
import co.valmetro.weply.repository.remote.dto.response.SurveyEntryDto
import co.valmetro.weply.repository.remote.dto.response.SurveyQRCodeDto
import co.valmetro.weply.repository.remote.dto.response.TINCountriesPropertyDto
import co.valmetro.weply.repository.remote.dto.response.TossForeignPaymentAgreementsDto
import co.valmetro.weply.repository.remote.dto.response.UPSAccessLicensePropertyDto
import co.valmetro.weply.repository.remote.dto.response.UnsupportedPostalCodeCountriesPropertyDto
import co.valmetro.weply.repository.remote.dto.response.UseEvleraShopCameraPropertyDto

/**
 * Instances hold no state besides arg, so the shared companion instances can be reused from any
 * caller.
 */
class ResponseMapper2(@JvmField val arg: Int) : Function1<Any?, Any?>, LambdaBase(1) {

    /**
     * Each loader is paired with the mapper whose selector is one lower; for example, loader 1
     * fetches MainteancePropertyDto and maps it through maintenanceMapper (0), and loader 18 uses
     * shopMapper (17).
     */
    fun request(service: WeplyApi): SingleResult<*> {
        when (arg) {
            1 -> {
                // The string argument is the property key requested from the service, and each
                // property loader passes its own fixed key.
                val single: SingleResult<MainteancePropertyDto> = service.getMaintenanceProperty("maintenance")
                return StringFormatter.mapChecked(single, IndexedMapper(1, maintenanceMapper), 1, "map(...)")
            }
            3 -> {
                val single: SingleResult<NotificationsDto> = service.getNotificationSettings()
                return StringFormatter.mapChecked(single, IndexedMapper(2, notificationsMapper), 1, "map(...)")
            }
            5 -> {
                val single: SingleResult<AppSunsetPropertyDto> = service.getAppSunsetProperty("appSunsetPopup")
                return StringFormatter.mapChecked(single, IndexedMapper(3, appSunsetMapper), 1, "map(...)")
            }
            7 -> {
                val single: SingleResult<TINCountriesPropertyDto> = service.getTinCountriesProperty("tinCountries")
                return StringFormatter.mapChecked(single, IndexedMapper(4, tinCountriesMapper), 1, "map(...)")
            }
            9 -> {
                val single: SingleResult<TossForeignPaymentAgreementsDto> =
                    service.getTossForeignPaymentAgreements("tossForeignEasyPayAgreements")
                return StringFormatter.mapChecked(single, IndexedMapper(5, tossAgreementsMapper), 1, "map(...)")
            }
            11 -> {
                val single: SingleResult<UPSAccessLicensePropertyDto> =
                    service.getUpsAccessLicenseProperty("upsAccessLicense")
                return StringFormatter.mapChecked(single, IndexedMapper(6, upsAccessLicenseMapper), 1, "map(...)")
            }
            13 -> {
                val single: SingleResult<UnsupportedPostalCodeCountriesPropertyDto> =
                    service.getUnsupportedPostalCodeCountries("unsupportedPostalCodeCountries")
                return StringFormatter.mapChecked(single, IndexedMapper(7, unsupportedPostalCodesMapper), 1, "map(...)")
            }
            15 -> {
                val single: SingleResult<UseEvleraShopCameraPropertyDto> =
                    service.getUseEvleraShopCameraProperty("myNxSettings")
                return StringFormatter.mapChecked(single, IndexedMapper(8, useEvleraShopCameraMapper), 1, "map(...)")
            }
            18 -> {
                // The shop, category and pickup-guide calls take no property key, unlike the
                // property loaders above.
                val single: SingleResult<ShopDto> = service.getShop()
                return StringFormatter.mapChecked(single, IndexedMapper(10, shopMapper), 1, "map(...)")
            }
            20 -> {
                val single: SingleResult<CategoriesDto> = service.getShopCategories()
                return StringFormatter.mapChecked(single, IndexedMapper(11, categoriesMapper), 1, "map(...)")
            }
            else -> {
                // Within invoke only selector 23 reaches this branch, but a direct call with any
                // other unlisted arg also fetches pickup guides.
                val single: SingleResult<PickupGuidesDto> = service.getPickupGuides()
                return StringFormatter.mapChecked(single, IndexedMapper(13, pickupGuidesMapper), 1, "map(...)")
            }
        }
    }

    /**
     * The input type depends on the selector, a WeplyApi for loaders and the specific DTO for
     * mappers; a mismatch throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // Selectors handled by request() load from the service; the others unwrap a response DTO.
        when (arg) {
            0 -> {
                return (input as MainteancePropertyDto).getMaintenanceProperty()
            }
            1 -> {
                // Returns the mapped Single itself rather than the loaded value.
                return request(input as WeplyApi)
            }
            2 -> {
                return (input as NotificationsDto).getNotificationList()
            }
            3 -> {
                return request(input as WeplyApi)
            }
            4 -> {
                return (input as AppSunsetPropertyDto).appSunsetProperty
            }
            5 -> {
                return request(input as WeplyApi)
            }
            6 -> {
                return (input as TINCountriesPropertyDto).TINCountriesProperty
            }
            7 -> {
                return request(input as WeplyApi)
            }
            8 -> {
                return (input as TossForeignPaymentAgreementsDto).agreementMultiLanguagesList
            }
            9 -> {
                return request(input as WeplyApi)
            }
            10 -> {
                return (input as UPSAccessLicensePropertyDto).getUPSAccessLicenseProperty()
            }
            11 -> {
                return request(input as WeplyApi)
            }
            12 -> {
                return (input as UnsupportedPostalCodeCountriesPropertyDto).getUnsupportedPostalCodeCountriesProperty()
            }
            13 -> {
                return request(input as WeplyApi)
            }
            14 -> {
                return (input as UseEvleraShopCameraPropertyDto).getUseEvleraShopCameraProperty()
            }
            15 -> {
                return request(input as WeplyApi)
            }
            16 -> {
                // The reminder, sale-category, sale-detail, survey and reward mappers have no
                // loader in this class, so their DTOs must come from elsewhere.
                return (input as ReminderDto).reminder
            }
            17 -> {
                return (input as ShopDto).shop
            }
            18 -> {
                return request(input as WeplyApi)
            }
            19 -> {
                return (input as CategoriesDto).getCategoryList()
            }
            20 -> {
                return request(input as WeplyApi)
            }
            21 -> {
                return (input as SaleCategoriesDto).getSaleCategories()
            }
            22 -> {
                return (input as PickupGuidesDto).getPickupGuideList()
            }
            23 -> {
                // Selector 23 has no case of its own in request and is served by its else branch.
                return request(input as WeplyApi)
            }
            24 -> {
                return (input as SaleDetailDto).getSaleDetail()
            }
            25 -> {
                return (input as SurveyQRCodeDto).surveyQRCode
            }
            26 -> {
                return (input as SurveyDto).survey
            }
            27 -> {
                return (input as SurveyEntryDto).surveyEntry
            }
            28 -> {
                // Selectors 28 and 29 behave the same.
                return (input as RewardResultDto).getRewardResult()
            }
            else -> {
                // Also catches any selector above 29 or below 0, which then fails on the cast
                // unless the input really is a RewardResultDto.
                return (input as RewardResultDto).getRewardResult()
            }
        }
    }

    /**
     * There is one instance per selector from 0 to 29; the loaders are the odd selectors 1–15 and
     * then 18, 20 and 23, each declared just after its mapper.
     */
    companion object {
        @JvmField
        val maintenanceMapper = ResponseMapper2(0)
        @JvmField
        val maintenanceLoader = ResponseMapper2(1)
        @JvmField
        val notificationsMapper = ResponseMapper2(2)
        @JvmField
        val notificationsLoader = ResponseMapper2(3)
        @JvmField
        val appSunsetMapper = ResponseMapper2(4)
        @JvmField
        val appSunsetLoader = ResponseMapper2(5)
        @JvmField
        val tinCountriesMapper = ResponseMapper2(6)
        @JvmField
        val tinCountriesLoader = ResponseMapper2(7)
        @JvmField
        val tossAgreementsMapper = ResponseMapper2(8)
        @JvmField
        val tossAgreementsLoader = ResponseMapper2(9)
        @JvmField
        val upsAccessLicenseMapper = ResponseMapper2(10)
        @JvmField
        val upsAccessLicenseLoader = ResponseMapper2(11)
        @JvmField
        val unsupportedPostalCodesMapper = ResponseMapper2(12)
        @JvmField
        val unsupportedPostalCodesLoader = ResponseMapper2(13)
        @JvmField
        val useEvleraShopCameraMapper = ResponseMapper2(14)
        @JvmField
        val useEvleraShopCameraLoader = ResponseMapper2(15)
        @JvmField
        val reminderMapper = ResponseMapper2(16)
        @JvmField
        val shopMapper = ResponseMapper2(17)
        @JvmField
        val shopLoader = ResponseMapper2(18)
        @JvmField
        val categoriesMapper = ResponseMapper2(19)
        @JvmField
        val categoriesLoader = ResponseMapper2(20)
        @JvmField
        val saleCategoriesMapper = ResponseMapper2(21)
        @JvmField
        val pickupGuidesMapper = ResponseMapper2(22)
        @JvmField
        val pickupGuidesLoader = ResponseMapper2(23)
        @JvmField
        val saleDetailMapper = ResponseMapper2(24)
        @JvmField
        val surveyQRCodeMapper = ResponseMapper2(25)
        @JvmField
        val surveyMapper = ResponseMapper2(26)
        @JvmField
        val surveyEntryMapper = ResponseMapper2(27)
        @JvmField
        val rewardResultMapper = ResponseMapper2(28)
        /**
         * Selector 29 has no case of its own and reaches invoke's else branch, giving the same
         * result as rewardResultMapper.
         */
        @JvmField
        val secondRewardResultMapper = ResponseMapper2(29)
        // The names the main screen and the shop tab load the shop with.
        @JvmField
        val loadContainer = shopLoader
        /**
         * loadContainer, DEFAULT and shopLoader refer to the same instance, so they compare
         * identical.
         */
        @JvmField
        val DEFAULT = shopLoader
        // The name the NX screen loads its camera setting with.
        @JvmField
        val LOAD = useEvleraShopCameraLoader
    }
}
