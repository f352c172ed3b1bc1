// Stand-in for Play Billing's replace-sku buy request (obfuscated c.a.a.a.j0): the stand-in store sells nothing.
package c.a.a.a;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import java.util.concurrent.Callable;

public class j0 implements Callable<Bundle> {
    public j0(b_2 client, d params, SkuDetails sku) {
    }

    @Override
    public Bundle call() {
        return b_2.unpaidBuy();
    }
}
