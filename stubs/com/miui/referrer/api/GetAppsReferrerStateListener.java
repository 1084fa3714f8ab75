// Stand-in for the Xiaomi GetApps install-referrer API (com.miui.referrer), which no registry here
// serves. AppsFlyer ships a listener of this type and uses it only when the referrer client is
// present, which it is not here; the JVM still needs the type to load AppsFlyer's classes.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
