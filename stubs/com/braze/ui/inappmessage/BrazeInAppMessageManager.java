// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: what puts in-app messages on the current activity.
// c is the step that opens a message's wrapper on the activity.
package com.braze.ui.inappmessage;

import android.app.Activity;

public class BrazeInAppMessageManager {
    public static void c(IInAppMessageViewWrapper wrapper, BrazeInAppMessageManager manager, Activity activity) {
        wrapper.open(activity);
    }
}
