// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the action of opening a card's link.
package com.braze.ui.actions;

import android.net.Uri;

public class UriAction {
    private final Uri uri;

    public UriAction(Uri uri) { this.uri = uri; }

    public Uri getUri() { return uri; }
}
