/*
 * Holds a single message about cancel conditions, empty by default.
 */
package co.valmetro.weply.entity

class CancelConditionInformation {
    var message: String = ""
}
