// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the base of full-screen in-app message views. b
// is its close handler: the message view is hidden.
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class InAppMessageImmersiveBaseView extends FrameLayout {
    public InAppMessageImmersiveBaseView(Context context) { super(context); }

    public static void b(View view) {
        view.setVisibility(View.GONE);
    }
}
