// Stand-in for Play Billing's purchases-updated receiver (obfuscated c.a.a.a.v).
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class v extends BroadcastReceiver {
    public final i a;
    /** Whether the receiver is registered. */
    public boolean b;
    public final w c_4;

    public v(w manager, i listener) {
        c_4 = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        e result = new e(c.c.b.a.e.e.a_2.d(extras, "BillingBroadcastManager"),
                c.c.b.a.e.e.a_2.e(extras, "BillingBroadcastManager"));
        List<Purchase> purchases = null;
        // Signatures are ignored here, unlike Play Billing, which pairs each purchase with its
        // signature and also accepts a single INAPP_PURCHASE_DATA entry.
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException ex) {
                    c.c.b.a.e.e.a_2.b("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + ex);
                }
            }
        }
        a.y(result, purchases);
    }
}
