// Stand-in for Play Billing's purchase history query (obfuscated c.a.a.a.b0): nothing was ever bought.
package c.a.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class b0 implements Callable<Void> {
    private final b_2 client;
    private final h listener;

    public b0(b_2 client, String skuType, h listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.onMain(() -> listener.a(s.j, new ArrayList<PurchaseHistoryRecord>()));
        return null;
    }
}
