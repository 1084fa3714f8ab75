// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the user whose attributes the trackers set.
package com.braze;

import com.braze.enums.NotificationSubscriptionType;

import java.util.HashMap;
import java.util.Map;

public class BrazeUser {
    private final String userId;
    private NotificationSubscriptionType pushSubscription;
    public final Map<String, String[]> customAttributeArrays = new HashMap<>();

    public BrazeUser(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public NotificationSubscriptionType getPushNotificationSubscriptionType() { return pushSubscription; }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        pushSubscription = type;
        return true;
    }

    public boolean setCustomAttributeArray(String key, String[] values) {
        customAttributeArrays.put(key, values);
        return true;
    }
}
