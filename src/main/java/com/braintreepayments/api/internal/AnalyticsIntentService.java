/*
 * Parses a configuration JSON string and an authorization string from the intent, then makes one
 * call to N.a with the authorization, an i_2 built from it, and the analytics URL taken from the
 * configuration. The handler reads the configuration from top to bottom. The required keys checked
 * by getString ("clientApiUrl", "environment", "merchantId") stop the work if they are missing.
 * Optional sections fall back to empty objects. Any r or JSONException ends the handler quietly,
 * so a malformed configuration means N.a is never reached. Each field read apart from the
 * analytics URL is validated or walked but not passed on.
 */
package com.braintreepayments.api.internal;

import android.app.IntentService;
import android.content.Intent;

import b.v.N;

import d.c.a.a.r;
import d.c.a.c.i_2;
import d.c.a.d.d_2;
import d.c.a.d.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsIntentService extends IntentService {

    /**
     * The simple class name becomes the worker thread name that IntentService uses.
     */
    public AnalyticsIntentService() {
        super(AnalyticsIntentService.class.getSimpleName());
        // With redelivery on, an intent whose handling is cut short by the process being killed is
        // delivered again. Work that already reached N.a may therefore repeat.
        setIntentRedelivery(true);
    }

	@Override
	public void onHandleIntent(Intent intent) {
        // A null intent would make the extras lookups below throw a NullPointerException, which
        // the catch clause does not cover, so return early.
        if (intent == null) {
            return;
        }

		try {
            // If d_2.a cannot build an authorization it may throw r, which is caught at the end,
            // so no analytics call is made.
            d_2 authorization = d_2.a(intent.getStringExtra("com.braintreepayments.api.internal.AnalyticsIntentService.EXTRA_AUTHORIZATION"));
            String configurationString = intent.getStringExtra("com.braintreepayments.api.internal.AnalyticsIntentService.EXTRA_CONFIGURATION");

            HashSet<String> tempChallenges2 = new HashSet();
            // Raised as a JSONException so that a missing configuration takes the same silent exit
            // as a malformed one.
            if (configurationString == null) {
                throw new JSONException("Configuration cannot be null");
            }
            JSONObject configuration = new JSONObject(configurationString);
            if (!configuration.isNull("assetsUrl")) {
                configuration.optString("assetsUrl", "");
            }
            // getString throws a JSONException when the key is absent or null, and that ends the
            // whole handler. The same holds for "environment" and "merchantId" below.
            configuration.getString("clientApiUrl");
            // A missing array is skipped. A null or absent entry becomes "" through optString, and
            // the set collapses duplicates.
            JSONArray challenges = configuration.optJSONArray("challenges");
            if (challenges != null) {
                for (int i = 0; i < challenges.length(); i++) {
                    tempChallenges2.add(challenges.optString(i, ""));
                }
            }
            configuration.getString("environment");
            configuration.getString("merchantId");
            if (!configuration.isNull("merchantAccountId")) {
                configuration.optString("merchantAccountId", null);
            }
            // Defaulting to an empty object lets the url lookup below run without a null check,
            // which gives a null analyticsUrl.
            JSONObject analytics = configuration.optJSONObject("analytics");
            if (analytics == null) {
                analytics = new JSONObject();
            }
            // A JSON null or an absent "url" gives a Java null here, not the text "null". That
            // null is what N.a receives.
            String analyticsUrl = analytics.isNull("url") ? null : analytics.optString("url", null);
            JSONObject braintreeApi = configuration.optJSONObject("braintreeApi");
            if (braintreeApi == null) {
                braintreeApi = new JSONObject();
            }
            if (!braintreeApi.isNull("accessToken")) {
                braintreeApi.optString("accessToken", "");
            }
            if (!braintreeApi.isNull("url")) {
                braintreeApi.optString("url", "");
            }
            m.a(configuration.optJSONObject("creditCards"));
            configuration.optBoolean("paypalEnabled", false);
            JSONObject paypal = configuration.optJSONObject("paypal");
            if (paypal == null) {
                paypal = new JSONObject();
            }
            if (!paypal.isNull("displayName")) {
                paypal.optString("displayName", null);
            }
            if (!paypal.isNull("clientId")) {
                paypal.optString("clientId", null);
            }
            if (!paypal.isNull("privacyUrl")) {
                paypal.optString("privacyUrl", null);
            }
            if (!paypal.isNull("userAgreementUrl")) {
                paypal.optString("userAgreementUrl", null);
            }
            if (!paypal.isNull("directBaseUrl")) {
                paypal.optString("directBaseUrl", null);
            }
            if (!paypal.isNull("environment")) {
                paypal.optString("environment", null);
            }
            paypal.optBoolean("touchDisabled", true);
            if (!paypal.isNull("currencyIsoCode")) {
                paypal.optString("currencyIsoCode", null);
            }
            paypal.optBoolean("billingAgreementsEnabled", false);
            JSONObject androidPay = configuration.optJSONObject("androidPay");
            if (androidPay == null) {
                androidPay = new JSONObject();
            }
            androidPay.optBoolean("enabled", false);
            if (!androidPay.isNull("googleAuthorizationFingerprint")) {
                androidPay.optString("googleAuthorizationFingerprint", null);
            }
            if (!androidPay.isNull("environment")) {
                androidPay.optString("environment", null);
            }
            if (!androidPay.isNull("displayName")) {
                androidPay.optString("displayName", "");
            }
            JSONArray androidsupportedNetworks = androidPay.optJSONArray("supportedNetworks");
            if (androidsupportedNetworks != null) {
                String[] networks = new String[androidsupportedNetworks.length()];
                for (int i3 = 0; i3 < androidsupportedNetworks.length(); i3++) {
                    // Entries that are not strings throw inside this inner try and are skipped one
                    // by one, leaving a null in that slot of the array instead of ending the
                    // handler.
                    try {
                        networks[i3] = androidsupportedNetworks.getString(i3);
                    } catch (JSONException e) {
                    }
                }
            }
            configuration.optBoolean("threeDSecureEnabled", false);
            JSONObject payWithVenmo = configuration.optJSONObject("payWithVenmo");
            if (payWithVenmo == null) {
                payWithVenmo = new JSONObject();
            }
            if (!payWithVenmo.isNull("accessToken")) {
                payWithVenmo.optString("accessToken", "");
            }
            if (!payWithVenmo.isNull("environment")) {
                payWithVenmo.optString("environment", "");
            }
            if (!payWithVenmo.isNull("merchantId")) {
                payWithVenmo.optString("merchantId", "");
            }
            JSONObject kount = configuration.optJSONObject("kount");
            if (kount == null) {
                kount = new JSONObject();
            }
            if (!kount.isNull("kountMerchantId")) {
                kount.optString("kountMerchantId", "");
            }
            JSONObject unionPay = configuration.optJSONObject("unionPay");
            if (unionPay == null) {
                unionPay = new JSONObject();
            }
            unionPay.optBoolean("enabled", false);
            JSONObject visaCheckout = configuration.optJSONObject("visaCheckout");
            if (visaCheckout == null) {
                visaCheckout = new JSONObject();
            }
            // Both a missing key and an explicit JSON null give the empty string.
            String visaApiKey = visaCheckout.isNull("apikey") ? "" : visaCheckout.optString("apikey", "");
            boolean visaSdkPresent = false;
            // Checks whether the named class can be loaded from the app's classpath. If it can't,
            // the flag stays false.
            try {
                Class.forName("com.braintreepayments.api.VisaCheckout");
                visaSdkPresent = true;
            } catch (ClassNotFoundException e2) {
            }
            if (visaSdkPresent && visaApiKey.equals("")) {
            }
            if (!visaCheckout.isNull("externalClientId")) {
                visaCheckout.optString("externalClientId", "");
            }
            // The names set produced by m.a is wrapped read-only before it is walked.
            Set unmodifiableSet = Collections.unmodifiableSet(m.a(visaCheckout).a);
            ArrayList visaSupportedCardTypes = new ArrayList();
            Iterator it = unmodifiableSet.iterator();
            while (it.hasNext()) {
                String cardType;
                // Matching is case-insensitive, and Locale.ROOT keeps the lowercasing independent
                // of the device language. For example, "American Express" becomes "american
                // express" and maps to "AMEX". Unknown names such as "jcb" map to null and are
                // dropped.
                switch (((String) it.next()).toLowerCase(Locale.ROOT)) {
                    case "visa":
                        cardType = "VISA";
                        break;
                    case "mastercard":
                        cardType = "MASTERCARD";
                        break;
                    case "discover":
                        cardType = "DISCOVER";
                        break;
                    case "american express":
                        cardType = "AMEX";
                        break;
                    default:
                        cardType = null;
                        break;
                }
                if (cardType != null) {
                    visaSupportedCardTypes.add(cardType);
                }
            }
            JSONObject ideal = configuration.optJSONObject("ideal");
            if (ideal == null) {
                ideal = new JSONObject();
            }
            if (!ideal.isNull("routeId")) {
                ideal.optString("routeId", "");
            }
            if (!ideal.isNull("assetsUrl")) {
                ideal.optString("assetsUrl", "");
            }
            JSONObject graphQL = configuration.optJSONObject("graphQL");
            if (graphQL == null) {
                graphQL = new JSONObject();
            }
            if (!graphQL.isNull("url")) {
                graphQL.optString("url", "");
            }
            JSONArray features = graphQL.optJSONArray("features");
            // Same rule as the challenges set: absent entries become "" and duplicates merge.
            HashSet<String> tempFeatures = new HashSet();
            if (features != null) {
                for (int i4 = 0; i4 < features.length(); i4++) {
                    tempFeatures.add(features.optString(i4, ""));
                }
            }
            JSONObject samsungPay = configuration.optJSONObject("samsungPay");
            HashSet<String> supportedCardBrands = new HashSet();
            if (samsungPay == null) {
                samsungPay = new JSONObject();
            }
            if (!samsungPay.isNull("displayName")) {
                samsungPay.optString("displayName", "");
            }
            if (!samsungPay.isNull("serviceId")) {
                samsungPay.optString("serviceId", "");
            }
            // getJSONArray throws when the key is missing or not an array, and the local catch
            // leaves the set empty. If one element is not a string, the brands added before it are
            // kept and the rest are skipped.
            try {
                JSONArray supportedCardBrandsArray = samsungPay.getJSONArray("supportedCardBrands");
                for (int i5 = 0; i5 < supportedCardBrandsArray.length(); i5++) {
                    supportedCardBrands.add(supportedCardBrandsArray.getString(i5));
                }
            } catch (JSONException e3) {
            }
            if (!samsungPay.isNull("samsungAuthorization")) {
                samsungPay.optString("samsungAuthorization", "");
            }
            if (!samsungPay.isNull("environment")) {
                samsungPay.optString("environment", "");
            }

            // The only step with an effect outside this method. It is reached only after every
            // required key above has parsed.
            N.a(this, authorization, new i_2(authorization), analyticsUrl, true);
		} catch (r | JSONException ignored) {
		}
	}
}
