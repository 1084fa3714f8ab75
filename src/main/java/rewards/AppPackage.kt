package rewards

/** What the sub-rewards list hands its rows' clicks to: the screen's view ([view]). */
class AppPackage(val view: RewardsActivity)

/** The sub-rewards list's rows, as the screen's presenter builds them. */
typealias MixedItem = co.valmetro.weply.entity.AnyItem
