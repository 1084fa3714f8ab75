/*
 * Event property pinned to the signup page, using only the base body.
 */
package co.evlera.account.analytics.model

internal class NewEmailGuideProperty(actionId: String) :
    BaseEventProperty(actionId, EventProperty.Page.LOGIN_SIGNUP)
