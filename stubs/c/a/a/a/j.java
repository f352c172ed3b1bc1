// Stand-in for Play Billing's sku details listener (obfuscated c.a.a.a.j).
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;
import java.util.List;

public interface j {
    void a(e result, List<SkuDetails> skuDetails);
}
