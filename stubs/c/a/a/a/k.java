// Stand-in for Play Billing's buy request (obfuscated c.a.a.a.k): the stand-in store sells nothing.
package c.a.a.a;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import java.util.concurrent.Callable;

public class k implements Callable<Bundle> {
    public k(b_2 client, SkuDetails sku, String skuType) {
    }

    @Override
    public Bundle call() {
        return b_2.unpaidBuy();
    }
}
