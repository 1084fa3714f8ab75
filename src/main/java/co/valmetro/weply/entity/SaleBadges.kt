/*
 * Turns raw badge strings and two boolean flags into an ordered list of Badge values for display.
 */
package co.valmetro.weply.entity

data class SaleBadges(
    private val preOrder: Boolean = false,
    private val taxDeductible: Boolean = false,
    private val badgeList: List<String>? = null
) {
    /**
     * Builds a fresh list on every call, in a fixed order that differs from the enum's declaration
     * order. For example, badgeList ["ONLY", "POD"] with preOrder true gives POD, ONLY, PRE_ORDER.
     */
    fun getBadgeList() = mutableListOf<Badge>().apply {
        if (isMembershipOnly()) add(Badge.MEMBERSHIP_ONLY)
        if (isOnSitePickup()) add(Badge.ON_SITE_PICKUP)
        if (isPod()) add(Badge.POD)
        if (isVisitorOnly()) add(Badge.VISITOR_ONLY)
        if (isGift()) add(Badge.BENEFIT)
        if (isExclusive()) add(Badge.ONLY)
        if (isPreOrder()) add(Badge.PRE_ORDER)
        if (isTaxDeductible()) add(Badge.TAX_DEDUCTIBLE)
    }

    /**
     * A null badgeList counts as no badges, and matching is exact and case-sensitive.
     */
    fun isExclusive() = badgeList?.contains("ONLY") ?: false
    fun isGift() = badgeList?.contains("BENEFIT") ?: false
    fun isMembershipOnly() = badgeList?.contains("MEMBERSHIP_ONLY") ?: false
    fun isOnSitePickup() = badgeList?.contains("ON_SITE_PICKUP") ?: false
    fun isPod() = badgeList?.contains("POD") ?: false
    fun isVisitorOnly() = badgeList?.contains("VISITOR_ONLY") ?: false

    fun isPreOrder() = preOrder
    fun isTaxDeductible(): Boolean = taxDeductible

    enum class Badge {
        PRE_ORDER,
        TAX_DEDUCTIBLE,
        MEMBERSHIP_ONLY,
        ON_SITE_PICKUP,
        POD,
        VISITOR_ONLY,
        BENEFIT,
        ONLY
    }
}
