/*
 * Guide url and button, whose status starts at AppPackage.HIDE.
 */
package co.valmetro.weply.entity

import app.download.AppPackage

class RaffleGuide {
    var url = ""
    var buttonTitle = ""
    var buttonStatus = AppPackage.HIDE
}
