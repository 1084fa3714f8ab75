// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the listener told when an HTML message's page has
// loaded (c).
package com.braze.ui.inappmessage.listeners;

public interface IWebViewClientStateListener {
    void c();
}
