// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: an in-app message view. c is its close handler:
// the message view is hidden.
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class InAppMessageFullView extends FrameLayout {
    public InAppMessageFullView(Context context) { super(context); }

    public static void c(InAppMessageFullView view, View button, View clicked) {
        view.setVisibility(View.GONE);
    }
}
