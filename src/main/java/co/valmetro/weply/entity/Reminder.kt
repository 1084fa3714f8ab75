/*
 * Holds two notification flags, both off until set.
 */
package co.valmetro.weply.entity

class Reminder {
    var isPushNotificationEnabled = false

    var isEmailNotificationEnabled = false
}
