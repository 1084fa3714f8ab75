// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: shows an in-app message view on an activity.
package com.braze.ui.inappmessage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DefaultInAppMessageViewWrapper implements IInAppMessageViewWrapper {
    private final View inAppMessageView;

    public DefaultInAppMessageViewWrapper(View inAppMessageView) { this.inAppMessageView = inAppMessageView; }

    public View getInAppMessageView() { return inAppMessageView; }

    @Override
    public void open(Activity activity) {
        DefaultInAppMessageViewWrapper$open$2.a(this, (ViewGroup) activity.findViewById(android.R.id.content));
    }
}
