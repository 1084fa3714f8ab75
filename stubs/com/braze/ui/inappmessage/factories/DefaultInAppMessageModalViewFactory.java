// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the maker of modal message views. a is the
// handler of a tap outside the message: the view is hidden.
package com.braze.ui.inappmessage.factories;

import android.view.View;

public class DefaultInAppMessageModalViewFactory {
    public static void a(DefaultInAppMessageModalViewFactory factory, View view) {
        view.setVisibility(View.GONE);
    }
}
