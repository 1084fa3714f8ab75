// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the properties of a custom event.
package com.braze.models.outgoing;

import org.json.JSONObject;

public class BrazeProperties {
    private final JSONObject jsonObject;

    public BrazeProperties(JSONObject jsonObject) { this.jsonObject = jsonObject; }

    public JSONObject getJsonObject() { return jsonObject; }
}
