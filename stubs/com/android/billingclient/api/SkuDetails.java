// Stand-in for Play Billing's SkuDetails: the original JSON and its parsed form.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    /** The sku (productId). */
    public String a() {
        return b.optString("productId");
    }

    /** The sku type, "inapp" or "subs". */
    public String b() {
        return b.optString("type");
    }

    /** The sku's package name, or "" when there is none. */
    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
