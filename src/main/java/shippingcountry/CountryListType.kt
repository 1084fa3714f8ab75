package shippingcountry

/**
 * Which countries the country picker lists (its intent's "listTYpe" extra): every country with its
 * calling codes, or the countries the shop ships from.
 */
enum class CountryListType {
    ALL,
    FROM
}
