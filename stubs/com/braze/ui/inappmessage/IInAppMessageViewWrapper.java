// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: what shows an in-app message on an activity.
package com.braze.ui.inappmessage;

import android.app.Activity;

public interface IInAppMessageViewWrapper {
    void open(Activity activity);
}
