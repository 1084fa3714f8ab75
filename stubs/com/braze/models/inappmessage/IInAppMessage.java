// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: an in-app message.
package com.braze.models.inappmessage;

public interface IInAppMessage {
}
