// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: an in-app message view. d is its close handler:
// the message view is hidden.
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class InAppMessageModalView extends FrameLayout {
    public InAppMessageModalView(Context context) { super(context); }

    public static void d(InAppMessageModalView view, View clicked) {
        view.setVisibility(View.GONE);
    }
}
