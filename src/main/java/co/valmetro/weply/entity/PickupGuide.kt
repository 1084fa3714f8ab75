/*
 * Mutable holder for a booth status with optional title and description text.
 */
package co.valmetro.weply.entity

import app.download.BoothStatus

data class PickupGuide(var boothStatus: BoothStatus,
                       var title: String?,
                       var description: String?)
