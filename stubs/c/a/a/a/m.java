// Stand-in for Play Billing's sku details query (obfuscated c.a.a.a.m): canned details, one per sku.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.json.JSONObject;

public class m implements Callable<Void> {
    private final b_2 client;
    private final String skuType;
    private final ArrayList<u> skus;
    private final j listener;

    public m(b_2 client, String skuType, ArrayList<u> skus, j listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // Always OK, with only productId and type; Play Billing's store details also carry price
        // and title.
        final List<SkuDetails> details = new ArrayList<>();
        for (u sku : skus) {
            JSONObject json = new JSONObject();
            json.put("productId", sku.a);
            json.put("type", skuType);
            details.add(new SkuDetails(json.toString()));
        }
        client.onMain(() -> listener.a(s.j, details));
        return null;
    }
}
