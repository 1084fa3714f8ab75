// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the step of open that adds the message view to
// its parent.
package com.braze.ui.inappmessage;

import android.view.ViewGroup;

public final class DefaultInAppMessageViewWrapper$open$2 {
    private DefaultInAppMessageViewWrapper$open$2() {}

    public static void a(DefaultInAppMessageViewWrapper wrapper, ViewGroup parent) {
        if (wrapper.getInAppMessageView().getParent() == null) parent.addView(wrapper.getInAppMessageView());
    }
}
