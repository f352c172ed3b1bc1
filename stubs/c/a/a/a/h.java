// Stand-in for Play Billing's purchase history listener (obfuscated c.a.a.a.h).
package c.a.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;
import java.util.List;

public interface h {
    void a(e result, List<PurchaseHistoryRecord> records);
}
