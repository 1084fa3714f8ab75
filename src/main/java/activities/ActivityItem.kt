/*
 * Pairs a TeldaNo with its finished flag; equality compares both fields.
 */
package activities

import co.valmetro.weply.entity.TeldaNo

data class ActivityItem(
	val isFinished: Boolean,
	val teldaNo: TeldaNo)
