// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the push subscription states.
package com.braze.enums;

public enum NotificationSubscriptionType {
    SUBSCRIBED, UNSUBSCRIBED
}
