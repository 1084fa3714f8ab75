package shippingcountry

import app.base.BaseRepositoryHost

/**
 * The country picker's domain. The picker builds its lists itself (the calling codes it knows, or
 * the shop server's lists through api.ShippingCountryCalls), so it holds no state.
 */
class ShippingCountryRepository : BaseRepositoryHost
