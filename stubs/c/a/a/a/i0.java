// Stand-in for Play Billing's buy request with extra params (obfuscated c.a.a.a.i0): the stand-in store sells nothing.
package c.a.a.a;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import java.util.concurrent.Callable;

public class i0 implements Callable<Bundle> {
    public i0(b_2 client, int apiVersion, SkuDetails sku, String skuType, d params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return b_2.unpaidBuy();
    }
}
